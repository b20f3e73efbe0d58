// Stand-in for androidx.leanback.widget.PresenterSelector (leanback, not on Maven Central): picks the presenter of an item.
package androidx.leanback.widget;

public abstract class PresenterSelector {

    public abstract Presenter getPresenter(Object item);
}
