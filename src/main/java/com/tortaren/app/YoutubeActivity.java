/*
 * Shows a paged, scrolling list of videos fetched from a remote API, with ad items mixed in for
 * users who have not bought either purchase. onCreate binds the views, sets up the toolbar and
 * layout manager, restores the saved page number and starts the first fetch. getYoutubeVideos
 * posts a form request, and parseVideoData turns its reply into list items, which either build the
 * adapter through setAdapter or are appended to the shared youtubeList. Once the adapter exists,
 * the scroll listener installed in setAdapter calls getYoutubeVideos for each later page. The page
 * number in nextPage and the ad rotation state in adsType persist across these calls, and nextPage
 * is also stored in preferences.
 */
package com.tortaren.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tortaren.Model.YoutubeModel;
import com.tortaren.adapter.YoutubeAdapterNew;
import com.tortaren.ui.UbuntuBoldTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs the activity_youtube layout to hold all four bound ids, because the generated view binder
 * looks each one up with findRequiredView when ButterKnife.bind runs in onCreate.
 */
public class YoutubeActivity extends AppCompatActivity {

    /**
     * Custom title view that setToolbar fills with the screen title, because the toolbar's own
     * title is turned off.
     */
    @Bind(R.id.toolbar_title)
    UbuntuBoldTextView toolbarTitle;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds both video rows and ad rows. setToolbar gives it its layout manager, and setAdapter
     * later gives it its adapter and scroll listener.
     */
    @Bind(R.id.rvYoutube)
    RecyclerView rvYoutube;

    /**
     * Made visible each time a request is built and hidden at the start of onResponse, whatever
     * the response contains, or in onErrorResponse when the request fails.
     */
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Set to this activity in onCreate before setToolbar runs, because setToolbar needs it to
     * build the layout manager.
     */
    Context context;

    /**
     * Stays null until the first successful response. onResponse uses that null check to choose
     * between building the adapter and appending to the existing list.
     */
    YoutubeAdapterNew youtubeAdapter;

    /**
     * Created once in setAdapter. Its onLoadMore callback is what fetches every page after the
     * first one.
     */
    EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Shared by the RecyclerView and the scroll listener, so it must exist before setAdapter runs.
     */
    LinearLayoutManager linearLayoutManager;

    /**
     * The same list instance the adapter is given. Later pages are appended to it in place, with
     * their ad items.
     */
    ArrayList<YoutubeModel> youtubeList;

    /**
     * region is filled in just before each request. nextPage holds the page to ask for next, kept
     * as a string because it goes straight into the form parameters, and onCreate replaces the
     * default "1" with the saved preference.
     */
    String region = "", nextPage = "1";

    /**
     * Ad rotation state that lives for the whole activity rather than one parseVideoData call, so
     * the alternation between ad types carries on from one page to the next instead of restarting
     * at 0.
     */
    int adsType = 0;

    /** Made by the first fetch and used by every later one; stopped when the screen is destroyed. */
    RequestQueue requestQueue;

    // Sample response of the video API
    String youtubeResponse = "{\n" +
            "    \"videos\": [\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2248\",\n" +
            "            \"videoId\": \"9aDAbQCfUSQ\",\n" +
            "            \"publishedAt\": \"2015-01-04T10:59:23.000Z\",\n" +
            "            \"channelId\": \"UCLZ9qqSkd_t59-TcQ_ki_ZA\",\n" +
            "            \"channelTitle\": \"RN Productions\",\n" +
            "            \"title\": \"Cat Gangnam Style - funny animal videos\",\n" +
            "            \"description\": \"http://www.rnproductions.in/ https://www.facebook.com/rnproductions.in https://twitter.com/rnproductions7 ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/9aDAbQCfUSQ/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2249\",\n" +
            "            \"videoId\": \"M49GQsS8BYM\",\n" +
            "            \"publishedAt\": \"2017-01-23T19:27:40.000Z\",\n" +
            "            \"channelId\": \"UCg6JmPv5TRzpZw32iVxdMvQ\",\n" +
            "            \"channelTitle\": \"Sample Creator Live\",\n" +
            "            \"title\": \"\u0928\u0936\u0947 \u0938\u0940 \u091a\u0922\u093c \u0917\u092f\u0940 \u0913\u092f \u0915\u0941\u0921\u093c\u0940 Talking Tom Loves My Angela (Funny Songs)\",\n" +
            "            \"description\": \"Talking Tom is the lead character in the Talking Tom and Friends franchise. Tom is a wisecracking, adventure-seeking anthropomorphic cat, described as the ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/M49GQsS8BYM/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2250\",\n" +
            "            \"videoId\": \"8ob4ZHddrpk\",\n" +
            "            \"publishedAt\": \"2016-12-01T14:59:57.000Z\",\n" +
            "            \"channelId\": \"UCxW_6kDAnzPbF5nf-jE3lvw\",\n" +
            "            \"channelTitle\": \"DESI DANCE MEDIATM\",\n" +
            "            \"title\": \"Funny whatsapp Prank videos 2016 || Don't Try to Stop Laughing || Short Movie || Unstoppable\",\n" +
            "            \"description\": \"Hiii Viewers Thanks for Watching Videos from Owr Chennal. We are Give u Best and Desi dance from Owr village and city and town program and events related.\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/8ob4ZHddrpk/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2251\",\n" +
            "            \"videoId\": \"-RzXfKKWj3w\",\n" +
            "            \"publishedAt\": \"2017-05-21T08:24:31.000Z\",\n" +
            "            \"channelId\": \"UCNuE1sVbEJ3GdlcbLnAP5tw\",\n" +
            "            \"channelTitle\": \"Shararti Billa\",\n" +
            "            \"title\": \"\u091a\u0942\u0939\u0947 \u0915\u093e \u0936\u0947\u0939\u0930\u093e \u0938\u0941\u0939\u093e\u0928\u093e \u0932\u0917\u0924\u093e \u0939\u0948 |  Dhadkan | Most Funny Song By Talking Tom | Latest Funny Song\",\n" +
            "            \"description\": \"\u091a\u0942\u0939\u0947 \u0915\u093e \u0936\u0947\u0939\u0930\u093e \u0938\u0941\u0939\u093e\u0928\u093e \u0932\u0917\u0924\u093e \u0939\u0948 | Dhadkan | Most Funny Song By Talking Tom | Latest Funny Song Welcome To My Youtube Channel Shararti Billa Dost.\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/-RzXfKKWj3w/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2252\",\n" +
            "            \"videoId\": \"mO8VPsGNJgU\",\n" +
            "            \"publishedAt\": \"2017-03-08T09:30:01.000Z\",\n" +
            "            \"channelId\": \"UC6KyikokA8aILaBP5KIREOQ\",\n" +
            "            \"channelTitle\": \"FunnyDose Videos\",\n" +
            "            \"title\": \"Funny videos 2017 : Stupid people doing stupid things * WHATSAPP COMEDY VIDEO clips whatsapp funny\",\n" +
            "            \"description\": \"Funny videos 2017 : Stupid people doing stupid things * WHATSAPP COMEDY VIDEO clips funny prank Funny videos 2017 home jokes compilation FUNNY ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/mO8VPsGNJgU/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2253\",\n" +
            "            \"videoId\": \"tXVUkagVqdI\",\n" +
            "            \"publishedAt\": \"2017-05-13T04:56:54.000Z\",\n" +
            "            \"channelId\": \"UCuIlYiE9iDAWsUPez84oZuQ\",\n" +
            "            \"channelTitle\": \"CYappa Videos\",\n" +
            "            \"title\": \"Bahubali 2 Spoof | Craze After Watching Bahubali 2 The Conclusion - Funny Bahubali 2 Spoof\",\n" +
            "            \"description\": \"Funny Bahubali 2 spoof || Craze After Watching Bahubali 2 The Conclusion - Bahubali 2 Spoof Hey Guys, Welcome to our another video which is on bahubali 2 ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/tXVUkagVqdI/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2254\",\n" +
            "            \"videoId\": \"PTyJEnj5i-o\",\n" +
            "            \"publishedAt\": \"2017-05-09T04:33:45.000Z\",\n" +
            "            \"channelId\": \"UCNuE1sVbEJ3GdlcbLnAP5tw\",\n" +
            "            \"channelTitle\": \"Shararti Billa\",\n" +
            "            \"title\": \"\u092a\u091f\u0917\u094d\u092f\u093e \u092e\u0947\u0930\u093e \u0932\u093e\u0932 \u092a\u0948\u091c\u093e\u092e\u093e  | Funny Song By Talking Tom  | Most Funny Song\",\n" +
            "            \"description\": \"\u092a\u091f\u0917\u094d\u092f\u093e \u092e\u0947\u0930\u093e \u0932\u093e\u0932 \u092a\u0948\u091c\u093e\u092e\u093e Funny Song By Talking Tom Hello Friends' Welcome To My Channel Shararti Billa Dosto Mene Ye Video Haryanvi Bhajan Bata ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/PTyJEnj5i-o/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2255\",\n" +
            "            \"videoId\": \"hrh02orzH8k\",\n" +
            "            \"publishedAt\": \"2017-01-28T20:00:39.000Z\",\n" +
            "            \"channelId\": \"UCg6JmPv5TRzpZw32iVxdMvQ\",\n" +
            "            \"channelTitle\": \"Sample Creator Live\",\n" +
            "            \"title\": \"\u0909\u095c\u0940 \u0909\u095c\u0940 \u091c\u093e\u092f \u091c\u0947\u092c \u0938\u0947 \u0930\u0941\u092a\u092f\u093e - Raees | Talking Tom Latest Funny Song\",\n" +
            "            \"description\": \"Raees is a 2017 Indian action crime thriller film directed by Rahul Dholakia and produced by Gauri Khan, Ritesh Sidhwani and Farhan Akhtar under their ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/hrh02orzH8k/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2256\",\n" +
            "            \"videoId\": \"hp_xRD1XDwM\",\n" +
            "            \"publishedAt\": \"2017-08-24T05:39:57.000Z\",\n" +
            "            \"channelId\": \"UC_Ao0aiEsoUO4gSwwL8KOow\",\n" +
            "            \"channelTitle\": \"GARDA H BHAI\",\n" +
            "            \"title\": \"\u0915\u093f\u0924\u0928\u093e \u092e\u094b\u091f\u093e \u0924\u0941\u091d\u0947 \u0930\u092c \u0928\u0947 \u092c\u0928\u093e\u092f\u093e Talking Tom Funny Video Song\",\n" +
            "            \"description\": \"\u0915\u093f\u0924\u0928\u093e \u092e\u094b\u091f\u093e \u0924\u0941\u091d\u0947 \u0930\u092c \u0928\u0947 \u092c\u0928\u093e\u092f\u093e Talking Tom Funny Video Song \u092f\u093e\u0930\u094b \u0907\u0938 \u091a\u0948\u0928\u0932 \u0915\u094b Subscribe \u0915\u0930\u094b . \u0939\u092e \u0906\u092a\u0915\u094b \u0939\u0902\u0938\u093e...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/hp_xRD1XDwM/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2257\",\n" +
            "            \"videoId\": \"stpZ6-04JzI\",\n" +
            "            \"publishedAt\": \"2016-03-31T16:45:06.000Z\",\n" +
            "            \"channelId\": \"UCnnGNTDIvYNudQPD0aNBF-w\",\n" +
            "            \"channelTitle\": \"Demo Uploader\",\n" +
            "            \"title\": \"Ami Mofiz Ager Moto Nai|Funny Bangla Video Songs|Bangla RAP|\",\n" +
            "            \"description\": \"Ami Mofiz Ager Moto Nai|Funny Bangla Video Songs| If We Were Bengali Rappers https://www.youtube.com/watch?v=MEIhm0xn0HQ ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/stpZ6-04JzI/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2258\",\n" +
            "            \"videoId\": \"uNpCjaylgW4\",\n" +
            "            \"publishedAt\": \"2017-04-13T19:52:00.000Z\",\n" +
            "            \"channelId\": \"UCg6JmPv5TRzpZw32iVxdMvQ\",\n" +
            "            \"channelTitle\": \"Sample Creator Live\",\n" +
            "            \"title\": \"\u0917\u0930\u094d\u092e\u0940 \u0915\u093e \u0939\u093e\u0928\u093f\u0915\u093e\u0930\u0915 \u092c\u093e\u092a\u0942 - Dangal | Most Funny | Beautiful Lyrics Sung By Talking Tom\",\n" +
            "            \"description\": \"Click this link and Subscribe Our Channel For Regular Updates https://www.youtube.com/channel/UCg6JmPv5TRzpZw32iVxdMvQ?sub_confirmation=1 Dangal ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/uNpCjaylgW4/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2259\",\n" +
            "            \"videoId\": \"fjmRmNvd4dw\",\n" +
            "            \"publishedAt\": \"2017-06-15T03:35:23.000Z\",\n" +
            "            \"channelId\": \"UCNuE1sVbEJ3GdlcbLnAP5tw\",\n" +
            "            \"channelTitle\": \"Shararti Billa\",\n" +
            "            \"title\": \"\u091c\u092c \u0939\u092e \u092c\u0942\u095d\u0947 \u0939\u094b\u0902\u0917\u0947 | Jab Hum Budhe Honge | Most Popular | Funny Song | By Talking Tom\",\n" +
            "            \"description\": \"\u091c\u092c \u0939\u092e \u092c\u0942\u0922\u093c\u0947 \u0939\u094b\u0902\u0917\u0947 | Jab Hum Budhe Honge | Most Popular | Funny Song | By Talking Tom Hello Friends Welcome To Channel Shararti Billa Dosto Maine Ye ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/fjmRmNvd4dw/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2260\",\n" +
            "            \"videoId\": \"VvYb5qyB100\",\n" +
            "            \"publishedAt\": \"2017-01-20T07:10:49.000Z\",\n" +
            "            \"channelId\": \"UCojpl3ik6IgTi3M6zGHhb-A\",\n" +
            "            \"channelTitle\": \"YOYO TV Tamil\",\n" +
            "            \"title\": \"Girls Made Funny Slogans For Jallikattu Protest In Chennai Marina To Allow Jallikattu | YOYOTV Tamil\",\n" +
            "            \"description\": \"Subscribe Our YouTube Channel https://goo.gl/g7QunD Google+ https://goo.gl/O8NYmD Twitter https://twitter.com/YOYOTV_Tamil Facebook ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/VvYb5qyB100/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2261\",\n" +
            "            \"videoId\": \"AE1YMMFc4pM\",\n" +
            "            \"publishedAt\": \"2017-03-24T19:00:53.000Z\",\n" +
            "            \"channelId\": \"UCg6JmPv5TRzpZw32iVxdMvQ\",\n" +
            "            \"channelTitle\": \"Sample Creator Live\",\n" +
            "            \"title\": \"\u0917\u0930\u094d\u092e\u0940 \u0938\u0947 \u0938\u0930\u0947\u0902\u0921\u0930 \u0939\u0941\u0906 - Badrinath Ki Dulhania | 2017 Latest Funny Song By Talking tom\",\n" +
            "            \"description\": \"Badrinath Ki Dulhania is a 2017 Indian romantic comedy film, directed by Shashank Khaitan, and produced by Karan Johar under the Dharma Productions ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/AE1YMMFc4pM/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2262\",\n" +
            "            \"videoId\": \"l5oyJW-RS1E\",\n" +
            "            \"publishedAt\": \"2014-08-31T16:16:12.000Z\",\n" +
            "            \"channelId\": \"UCLZ9qqSkd_t59-TcQ_ki_ZA\",\n" +
            "            \"channelTitle\": \"RN Productions\",\n" +
            "            \"title\": \"Lord Ganesha Idol styles - Funny video clips\",\n" +
            "            \"description\": \"http://www.rnproductions.in/ . Lord Ganesh is the primary god for hindus. every year celebrates ganesh festival in a grand way. Every place in india makes ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/l5oyJW-RS1E/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2263\",\n" +
            "            \"videoId\": \"Ajdnsmzf8gY\",\n" +
            "            \"publishedAt\": \"2014-10-21T07:37:32.000Z\",\n" +
            "            \"channelId\": \"UCHW-MJxm2bmDKN_KoNDZm-w\",\n" +
            "            \"channelTitle\": \"THE ONLINE INDIA\",\n" +
            "            \"title\": \"Most Popular Amazing Video - Baby With Cow Most Funny Video\",\n" +
            "            \"description\": \"THE ONLINE INDIA SUBSCRIBE FOR MORE VIDEOS https://www.youtube.com/user/theonlineindia GOOGLE PLUS ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/Ajdnsmzf8gY/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2264\",\n" +
            "            \"videoId\": \"75-ALXja_0k\",\n" +
            "            \"publishedAt\": \"2015-10-16T10:50:15.000Z\",\n" +
            "            \"channelId\": \"UCEWHoHLo89dkQJR_axIupEA\",\n" +
            "            \"channelTitle\": \"News Express\",\n" +
            "            \"title\": \"Lalu Yadav Funny joke on Sushma Swaraj | Must Watch\",\n" +
            "            \"description\": \"Poetry of lalu yadav in parliament takes a funny note !!! Subscribe to News Express \u25bb http://bit.ly/2hil7yn Click here to watch Latest Trending News ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/75-ALXja_0k/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2265\",\n" +
            "            \"videoId\": \"0DIoPVBMVQM\",\n" +
            "            \"publishedAt\": \"2017-08-08T13:35:31.000Z\",\n" +
            "            \"channelId\": \"UC_Ao0aiEsoUO4gSwwL8KOow\",\n" +
            "            \"channelTitle\": \"GARDA H BHAI\",\n" +
            "            \"title\": \"\u091a\u0941\u091f\u093f\u092f\u093e \u0915\u093e\u091f \u0915\u0947 \u0909\u095c \u0917\u092f\u093e \u0939\u0935\u093e \u0915\u0947 \u091d\u094b\u0915\u0947 \u0938\u0947 Talking Tom Funny Video Song\",\n" +
            "            \"description\": \"\u092f\u093e\u0930\u094b \u0907\u0938 \u091a\u0948\u0928\u0932 \u0915\u094b Subscribe \u0915\u0930\u094b . \u0939\u092e \u0906\u092a\u0915\u094b \u0939\u0902\u0938\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0939\u0930 \u0930\u094b\u091c \u0915\u0941\u091b \u0916\u0924\u0930\u0928\u093e\u0915 Funny Videos \u0932\u093e\u0924\u0947...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/0DIoPVBMVQM/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2266\",\n" +
            "            \"videoId\": \"fdsgBcLc4nk\",\n" +
            "            \"publishedAt\": \"2017-06-05T19:31:35.000Z\",\n" +
            "            \"channelId\": \"UCq0jeM3ExIwD7PaM8bdn0Rw\",\n" +
            "            \"channelTitle\": \"Talking Tom Bangla - \u099f\u0995\u09bf\u0982 \u099f\u09ae \u09ac\u09be\u0982\u09b2\u09be\",\n" +
            "            \"title\": \"Talking tom Bangla Funny video EPISODE 14, TALKING TOM BANGLA FUNNY, TALKING TOM FUNNY VIDEO\",\n" +
            "            \"description\": \"Funny video by talking tom and his all friends characters. \u0986\u09aa\u09a8\u09be\u09b0\u09be \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09b8\u09b0\u09be\u09b8\u09b0\u09bf JOKE \u09aa\u09be\u09a0\u09be\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8 \u09ae\u09c7\u0987\u09b2 \u0995\u09b0\u09c1\u09a8 talkingtombangl...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/fdsgBcLc4nk/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2267\",\n" +
            "            \"videoId\": \"rSUpJrFd45c\",\n" +
            "            \"publishedAt\": \"2017-09-11T12:48:02.000Z\",\n" +
            "            \"channelId\": \"UC_Ao0aiEsoUO4gSwwL8KOow\",\n" +
            "            \"channelTitle\": \"GARDA H BHAI\",\n" +
            "            \"title\": \"\u092e\u0941\u091d\u0947 \u0924\u094b \u0905\u092a\u0928\u094b \u0928\u0947 \u0932\u0941\u091f\u093e Talking Tom Funny Video Song\",\n" +
            "            \"description\": \"\u092e\u0941\u091d\u0947 \u0924\u094b \u0905\u092a\u0928\u094b \u0928\u0947 \u0932\u0941\u091f\u093e Talking Tom Funny Video Song \u092f\u093e\u0930\u094b \u0907\u0938 \u091a\u0948\u0928\u0932 \u0915\u094b Subscribe \u0915\u0930\u094b . \u0939\u092e \u0906\u092a\u0915\u094b \u0939\u0902\u0938\u093e\u0928\u0947 \u0915\u0947...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/rSUpJrFd45c/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2268\",\n" +
            "            \"videoId\": \"F5CTs1n0DXw\",\n" +
            "            \"publishedAt\": \"2016-12-31T03:30:01.000Z\",\n" +
            "            \"channelId\": \"UCAQk_zAuaksl_3p6lDmaNUQ\",\n" +
            "            \"channelTitle\": \"Filmy Focus\",\n" +
            "            \"title\": \"Allu Arjun Real Behaviour on Sets || Allu Arjun Imitates Samantha : Most Funny Video\",\n" +
            "            \"description\": \"Allu Arjun Real Behaviour on Sets. Allu Arjun Reveals Real Behaviour of Samantha. Allu Arjun Imitating Samantha most Funny Video. #AlluArjun #Samantha ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/F5CTs1n0DXw/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2269\",\n" +
            "            \"videoId\": \"F1h3eWQmLa4\",\n" +
            "            \"publishedAt\": \"2017-07-11T10:10:38.000Z\",\n" +
            "            \"channelId\": \"UCAQk_zAuaksl_3p6lDmaNUQ\",\n" +
            "            \"channelTitle\": \"Filmy Focus\",\n" +
            "            \"title\": \"Nani Wife Anjana Funny with Media @Tirumala | Nani with Family Visits Tirumala - Filmyfocus.com\",\n" +
            "            \"description\": \"Nani Wife Anjana Funny with Media @Tirumala. Nani with Family Visits Tirumala. #Nani #NaniWife #NaniWifeAnjana #NaniAtTirupati Filmy Focus is your one ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/F1h3eWQmLa4/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2270\",\n" +
            "            \"videoId\": \"V6u5YJNflwU\",\n" +
            "            \"publishedAt\": \"2017-02-05T14:59:15.000Z\",\n" +
            "            \"channelId\": \"UC4cYkprKkRHrarWJIxHAhiQ\",\n" +
            "            \"channelTitle\": \"PiNDa WaLi MaNDeeR\",\n" +
            "            \"title\": \"Very Funny Punjabi Comedy Video 2017 || Must Watch|| #pindawalimandeer\",\n" +
            "            \"description\": \"Free Power Bank ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/V6u5YJNflwU/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2271\",\n" +
            "            \"videoId\": \"HqT8e6YEblQ\",\n" +
            "            \"publishedAt\": \"2016-03-31T13:25:46.000Z\",\n" +
            "            \"channelId\": \"UCNZOrs1QBt8cJnv9ud96qRA\",\n" +
            "            \"channelTitle\": \"hmtv News\",\n" +
            "            \"title\": \"Babu Mohan And CM KCR Funny Conversation over Singur Dam in TS Assembly | HMTV\",\n" +
            "            \"description\": \"Watch funny conversation between Babu Mohan and CM KCR in Telangana Assembly over Singur Dam. SUBSCRIBE Us : http://goo.gl/f9lm5E Like us on FB ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/HqT8e6YEblQ/hqdefault.jpg\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"primaryVideoId\": \"2272\",\n" +
            "            \"videoId\": \"R-nTxupmnFg\",\n" +
            "            \"publishedAt\": \"2013-01-26T15:20:30.000Z\",\n" +
            "            \"channelId\": \"UConpi8aYKEpOaxY7E5Qk6ug\",\n" +
            "            \"channelTitle\": \"Example Uploader\",\n" +
            "            \"title\": \"Nasir Hossain's different funny stances BPL- Bangladesh Premier League\",\n" +
            "            \"description\": \"Bangladesh Premier League BPL - 14th match Twenty20 match | 2012/13 season Played at Sheikh Abu Naser Stadium, Khulna 25 January 2013 - day/night ...\",\n" +
            "            \"thumbnail\": \"https://i.ytimg.com/vi/R-nTxupmnFg/hqdefault.jpg\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"nextPage\": 2,\n" +
            "    \"page_count\": 24,\n" +
            "    \"status\": true,\n" +
            "    \"message\": \"\"\n" +
            "}";

    /**
     * The order of steps matters: views are bound first, then context is set, then the layout
     * manager is created, and only then is the first fetch started, because its response reaches
     * setAdapter, which uses linearLayoutManager.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        // Must come after setContentView, because the binder finds the views in the layout that
        // setContentView just inflated.
        ButterKnife.bind(this);
        context = this;
        setToolbar();
        // Resumes at the page stored by the last successful response, so reopening the screen
        // continues paging rather than starting again at "1". The stored int is turned into the
        // string form that getParams sends.
        nextPage = String.valueOf(ApplicationUtils.getIntPrefs("youtube_page_count"));

        // Comes last, after setToolbar has created the layout manager that the first response will
        // need.
        getYoutubeVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Sets up the action bar and also attaches the list's layout manager, so the RecyclerView can
     * lay out rows as soon as an adapter arrives.
     */
    private void setToolbar() {
        // Installs the toolbar as the action bar; the getSupportActionBar calls below act on the
        // bar set here.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(getString(R.string.videos));
        // The built-in title is hidden because toolbarTitle shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.arrow_back);
        // The back arrow closes this activity directly; it does not go through up navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created here rather than in setAdapter, so the list already has a layout manager before
        // any data arrives.
        linearLayoutManager = new LinearLayoutManager(context);
        rvYoutube.setLayoutManager(linearLayoutManager);
    }

    /**
     * Sends one POST asking for the page in nextPage for the current region and handles the reply
     * asynchronously. Each call builds a new StringRequest and adds it to the screen's one queue.
     */
    private void getYoutubeVideos() {

        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The region comes from the SIM's country ISO code. When that is an empty string, the
        // app-wide region from ApplicationUtils is used instead.
        region = tm.getSimCountryIso();
        if (region.equalsIgnoreCase("")) {
            region = ApplicationUtils.getInstance().getRegion();
        }

        progressBar.setVisibility(View.VISIBLE);

        String url = ApplicationUtils.apiUrl("http://203.0.113.10/whatscloneapp/api/api.php");
        // Volley delivers these callbacks on the main thread, so the views and adapter can be
        // changed directly inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden before parsing, so it goes away even when status is not "true" or the
                // JSON fails to parse.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // org.json getString turns a boolean true into "true", so this accepts status
                    // sent either as a boolean or as a string. Any other status leaves the list
                    // and the saved page as they were.
                    if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                        // Example: a reply with "nextPage": 2 sets nextPage to "2", which
                        // getParams sends as page on the next request.
                        nextPage = jsonObject.getString("nextPage");

                        if (jsonObject.getString("nextPage").equalsIgnoreCase("page_count")) {
                            nextPage = String.valueOf(Integer.parseInt(nextPage) + 1);
                        }

                        // The first successful page creates the adapter. Every later page is
                        // appended to the existing list, so pages pile up in the order their
                        // responses arrive.
                        if (youtubeAdapter == null) {
                            youtubeList = parseVideoData(jsonObject.getJSONArray("videos"));
                            setAdapter();
                        } else {
                            // parseVideoData returns a new list, whose items are added to the list
                            // the adapter already holds; that same list is then passed to
                            // refreshMe.
                            youtubeList.addAll(parseVideoData(jsonObject.getJSONArray("videos")));
                            youtubeAdapter.refreshMe(youtubeList);
                        }

                        // Saved only after a successful parse, so a failed request leaves the
                        // stored page unchanged. nextPage must be numeric here, because parseInt
                        // throws NumberFormatException, which the JSONException handler below does
                        // not catch.
                        ApplicationUtils.saveIntPrefs("youtube_page_count", Integer.parseInt(nextPage));
                    }
                } catch (JSONException e) {
                    // A parse error is only logged. The list and the saved page keep their old
                    // values, but nextPage may already hold the new page if the error came after
                    // it was read.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(YoutubeActivity.this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show();
            }
        }) {
            // Volley calls this when it builds the form body, so region and nextPage are read when
            // the request is sent, not when the request object is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("request", "getvideos");
                params.put("region", region);
                params.put("page", nextPage);
                return params;
            }
        };

        // One queue, with its own dispatcher threads, serves every call of this screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);

    }

    /**
     * Turns the videos array into YoutubeModel items in array order and adds ad items along the
     * way. An empty array gives an empty list and no ads.
     */
    private ArrayList<YoutubeModel> parseVideoData(JSONArray videoArray) {
        ArrayList<YoutubeModel> videoList = new ArrayList<>();
        // The try wraps the whole loop, so a bad element ends parsing there. The list returned
        // then holds only the items built before it, and nothing from later elements.
        try {
            for (int i = 0; i < videoArray.length(); i++) {
                JSONObject videoObj = videoArray.getJSONObject(i);
                YoutubeModel model = new YoutubeModel();
                // getString throws JSONException when a key is missing, which causes the early
                // stop above. Numeric JSON values come back as their text.
                model.id = videoObj.getString("primaryVideoId");
                model.videoId = videoObj.getString("videoId");
                model.channelTitle = videoObj.getString("channelTitle");
                model.title = videoObj.getString("title");
                model.description = videoObj.getString("description");
                model.thumbImg = videoObj.getString("thumbnail");
                model.channelId = videoObj.getString("channelId");
                model.publishedDate = videoObj.getString("publishedAt");
                // Marked as a video row, unlike the ad rows built below, which have isBannerAds
                // set to true.
                model.isBannerAds = false;
                model.adsType = 0;
                videoList.add(model);

                // Without a purchase, an ad item follows every eighth video, alternating between the ad networks
                if (!ApplicationUtils.getBooleanPrefs("key_is_in_app_purchased")
                        && !ApplicationUtils.getBooleanPrefs("key_is_week_app_purchased")) {

                    // i counts positions within this page only, so the pattern restarts on each
                    // call. Example: a page of 25 videos has indices 0 to 24, and ads go right
                    // after indices 8, 16 and 24, giving 28 items; index 0 never gets one.
                    if (i > 0 && i % 8 == 0) {
                        YoutubeModel youtubeModel = new YoutubeModel();
                        youtubeModel.isBannerAds = true;
                        // Type 1 is the default. It is kept whenever none of the branches below
                        // change it, for example when both is_Show_admob and is_show_epom read
                        // false.
                        youtubeModel.adsType = 1;

                        // Trace with both flags true: adsType 0 gives this item type 1 and moves
                        // adsType to 1. The next ad sees 1, gets type 2 and moves adsType back to
                        // 0, so the types alternate 1, 2, 1, 2.
                        if (adsType == 0) {
                            if (ApplicationUtils.getBooleanDefaultTruePrefs("is_Show_admob")) {
                                youtubeModel.adsType = 1;
                                // If is_show_epom reads false, adsType stays 0 and every ad stays
                                // type 1.
                                if (ApplicationUtils.getBooleanDefaultTruePrefs("is_show_epom")) {
                                    adsType = 1;
                                }
                            } else {
                                // If is_Show_admob reads false, the state moves to 1 and this item
                                // becomes type 2 when is_show_epom is true. Later ads then take
                                // the branch below.
                                adsType = 1;
                                if (ApplicationUtils.getBooleanDefaultTruePrefs("is_show_epom")) {
                                    youtubeModel.adsType = 2;
                                }
                            }
                        } else if (adsType == 1) {
                            // If is_show_epom is false, the item keeps type 1 and adsType stays 1.
                            // If it is true but is_Show_admob is false, the item gets type 2 and
                            // adsType stays 1, so every later ad is type 2.
                            if (ApplicationUtils.getBooleanDefaultTruePrefs("is_show_epom")) {
                                youtubeModel.adsType = 2;
                                if (ApplicationUtils.getBooleanDefaultTruePrefs("is_Show_admob")) {
                                    adsType = 0;
                                }
                            }
                        }
                        // The ad item goes directly after the video at index i and before the next
                        // video.
                        videoList.add(youtubeModel);
                    }
                }
            }

        } catch (JSONException e) {
            // Only logged; the caller still gets the items parsed up to the failing element.
            e.printStackTrace();
        }
        return videoList;
    }

    /**
     * Runs only once, on the first successful response, because onResponse calls it only while
     * youtubeAdapter is null. Calling it again would attach a second scroll listener.
     */
    private void setAdapter() {
        youtubeAdapter = new YoutubeAdapterNew(this, youtubeList);
        rvYoutube.setAdapter(youtubeAdapter);

        // current_page and total_page are ignored. The page requested comes from nextPage, as set
        // by the last successful response or restored in onCreate.
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int total_page, RecyclerView recyclerView) {
                getYoutubeVideos();
            }
        };
        // Attached after the adapter, so loading more pages begins only once the first page is
        // shown.
        rvYoutube.addOnScrollListener(scrollListener);

    }
}
