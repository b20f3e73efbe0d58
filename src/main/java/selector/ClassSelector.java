package selector;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.ListRow;

import java.util.HashMap;
import java.util.Map;

/** Picks a presenter by the item's class; a row by the class of its items' presenter. */
public class ClassSelector extends PresenterSelector {

    private final Map<Class<?>, Presenter> presenters = new HashMap<>();

    public void addPresenter(Class<?> type, Presenter presenter) {
        presenters.put(type, presenter);
    }

    public void addRowPresenter(Presenter rowPresenter, Class<?> itemPresenter) {
        presenters.put(itemPresenter, rowPresenter);
    }

    @Override
    public Presenter getPresenter(Object item) {
        return presenters.get(item instanceof ListRow ? ((ListRow) item).adapter.presenter.getClass() : item.getClass());
    }
}
