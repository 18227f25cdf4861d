/*
 * Watches downward scrolls of a linearly laid-out RecyclerView. Once the last item is visible, it
 * calls onLoadMore with the next page number. The loading flag and previousTotalItemCount make
 * sure it fires once per page, until the adapter's item count grows.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int currentPage;
    public int previousTotalItemCount;
    public boolean loading;
    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        layoutManager = linearLayoutManager;
        currentPage = 1;
        previousTotalItemCount = 0;
        // Starting with loading true holds back any request until the first items arrive and the
        // count exceeds zero.
        loading = true;
    }

    public abstract void onLoadMore(int page);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and zero-distance calls are ignored.
        if (dy > 0) {
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            //loading completed, so get in ready for next page of data.
            if (loading && totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }

            //check if we need to load next page of data.
            if (!loading && (lastVisibleItemPosition == totalItemCount - 1)) {
                currentPage++;
                onLoadMore(currentPage);
                loading = true;
            }
        }
    }
}
