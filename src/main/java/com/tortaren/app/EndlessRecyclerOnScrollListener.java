/*
 * Calls onLoadMore once each time the list is scrolled to within a few rows of its end; it is
 * not called again until the list has grown past that end.
 */
package com.tortaren.app;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 3;

    private final LinearLayoutManager layoutManager;
    private int loadedAtCount = -1;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (total > loadedAtCount && lastVisible + VISIBLE_THRESHOLD >= total) {
            loadedAtCount = total;
            currentPage++;
            onLoadMore(currentPage, total, recyclerView);
        }
    }

    public abstract void onLoadMore(int current_page, int total_page, RecyclerView recyclerView);
}
