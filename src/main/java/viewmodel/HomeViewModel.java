package viewmodel;

import android.app.Activity;

import androidx.lifecycle.Observer;

import bean.Result;

import com.zennovio.android.tv.App;

import java.util.concurrent.Callable;

/** A screen's site data: {@link #result} gets the content of the home site, a named site or a search, loaded on a worker thread. */
public class HomeViewModel {

    public final Data result = new Data();

    public void execute(Data data, Callable<Result> task) {
        App.execute(() -> {
            Result value;
            try {
                value = task.call();
            } catch (Exception e) {
                value = new Result();
            }
            Result posted = value;
            App.post(() -> data.set(posted));
        });
    }

    /** A value that observers receive on the main thread while their owner lives. */
    public static final class Data {

        private Object owner;
        private Observer observer;

        public void observe(Object owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void set(Object value) {
            if (observer != null && !(owner instanceof Activity && ((Activity) owner).isDestroyed())) observer.onChanged(value);
        }
    }
}
