/*
 * Opens the videos screen against the local API server and checks the page listing, the ad row,
 * paging on scroll, a failed fetch and the purchased case. The Screens.Api rule starts that server
 * for each test. Fetches answer on other threads, so tests poll with Screens.waitFor. It idles the
 * main looper between 25 ms sleeps for up to 200 rounds, about five seconds, until the wanted
 * state appears.
 */
package com.tortaren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import api.ApiServer;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * Before each test the rule starts the server on a free port and points the "tortaren.api"
     * property at it. After each test it stops the server.
     */
    @Rule
    public final Screens.Api api = new Screens.Api();

    private static YoutubeActivity startVideos() {
        MainActivity main = Screens.main();
        Screens.click(main.findViewById(R.id.txtVideos));
        return (YoutubeActivity) Screens.next(main);
    }

    /**
     * Waits until the screen has set its adapter, which marks the first page as arrived.
     * assertTrue fails the test if that never happens in time.
     */
    private static YoutubeActivity openVideos() throws Exception {
        final YoutubeActivity videos = startVideos();
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videos.youtubeAdapter != null;
            }
        }));
        return videos;
    }

    /**
     * View type 1 is the ad row and 0 a video row, so summing the types counts ad rows. A page of
     * 10 videos with one ad row sums to 1.
     */
    private static int adRows(RecyclerView.Adapter<?> adapter) {
        int ads = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ads += adapter.getItemViewType(i);
        }
        return ads;
    }

    @Test
    public void theFirstPageListsTheVideosWithAnAdRowThatHostsAServedAd() throws Exception {
        // The queued ad is what the ad row at position 9 shows. The page's 10 videos plus that row
        // make 11 items.
        AdLoader.queue(new NativeAppInstallAd("Served ad", "Body", "Install", null, null, 4.0, "Store"));
        YoutubeActivity videos = openVideos();

        assertEquals(ApiServer.PAGE_SIZE + 1, videos.youtubeAdapter.getItemCount());
        assertEquals(1, videos.youtubeAdapter.getItemViewType(9));
        assertEquals("Cat Gangnam Style - funny animal videos", videos.youtubeList.get(0).title);
        // The saved page count is 2 after page 1, matching the server's nextPage for page 1.
        assertEquals(2, ApplicationUtils.getIntPrefs("youtube_page_count"));

        // The holders are created and bound by hand on a bare parent, without laying out the list.
        FrameLayout parent = new FrameLayout(videos);
        RecyclerView.ViewHolder adRow = videos.youtubeAdapter.onCreateViewHolder(parent, 1);
        videos.youtubeAdapter.onBindViewHolder(adRow, 9);
        assertEquals("Served ad", ((TextView) adRow.itemView.findViewWithTag("title_asset")).getText().toString());

        RecyclerView.ViewHolder video = videos.youtubeAdapter.onCreateViewHolder(parent, 0);
        videos.youtubeAdapter.onBindViewHolder(video, 0);
        // Tapping a bound video row starts a view intent for that video's watch URL.
        video.itemView.performClick();
        Intent open = shadowOf(videos).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=9aDAbQCfUSQ", open.getDataString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        final YoutubeActivity videos = openVideos();
        // Scrolling to the last item and laying out the list at 720 by 1280 gives it real
        // positions. Calling onScrolled directly then starts the next-page fetch.
        videos.rvYoutube.scrollToPosition(videos.youtubeAdapter.getItemCount() - 1);
        videos.rvYoutube.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        videos.rvYoutube.layout(0, 0, 720, 1280);
        videos.scrollListener.onScrolled(videos.rvYoutube, 0, 0);
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list holds 11 rows per page with the ad row counted, so two pages make 22.
                // The first video of page two sits at index 11.
                return videos.youtubeList.size() == 2 * (ApiServer.PAGE_SIZE + 1);
            }
        }));
        // The extra sleep and idle check that no further page arrives: the size stays 22 and the
        // saved page count moves to 3.
        Thread.sleep(300);
        Screens.idle();
        assertEquals(2 * (ApiServer.PAGE_SIZE + 1), videos.youtubeList.size());
        assertEquals(3, ApplicationUtils.getIntPrefs("youtube_page_count"));
        assertEquals("2258", videos.youtubeList.get(ApiServer.PAGE_SIZE + 1).id);
    }

    @Test
    public void aFailedFetchHidesTheProgressAndSaysSo() throws Exception {
        // Stopping the server first makes the fetch fail. Waiting for the progress bar to hide
        // makes sure the failure is handled before the toast is read.
        api.server.stop();
        final YoutubeActivity videos = startVideos();
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videos.progressBar.getVisibility() == View.GONE;
            }
        }));
        assertEquals(videos.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseLeavesTheAdRowsOut() throws Exception {
        // With the purchase flag saved the page is listed without ad rows: 10 items, none of view
        // type 1.
        ApplicationUtils.saveBooleanPrefs("key_is_in_app_purchased", true);
        YoutubeActivity videos = openVideos();
        assertEquals(ApiServer.PAGE_SIZE, videos.youtubeAdapter.getItemCount());
        assertEquals(0, adRows(videos.youtubeAdapter));
    }
}
