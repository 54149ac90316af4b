// Stand-in for the old support library's android.support.v7.widget.RecyclerView, which is not on
// the class path: melnykov's FloatingActionButton 1.3.0 (RecordFragment's button) names it in
// attachToRecyclerView and its scroll detector, so the button's class can't load without it. This
// app never attaches the button to a list; only the members the button calls are here.
package android.support.v7.widget;

public class RecyclerView {

    private OnScrollListener mScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
