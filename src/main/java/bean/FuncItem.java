package bean;

/** A button of the home function row, named by its string resource. */
public class FuncItem {

    private final int resId;

    public FuncItem(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
