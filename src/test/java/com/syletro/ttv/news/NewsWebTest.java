package com.syletro.ttv.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.syletro.ttv.R;
import com.syletro.ttv.ui.NewsWebViewAct;
import com.syletro.ttv.ui.type_news.NewsAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/** 新聞: the web tab and the article page, each a WebView whose back key walks its history. */
public class NewsWebTest extends NewsTestBase {

    /** A tap on a link in the page. */
    static boolean tapLink(WebView web, final String url) {
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    static void pressBack(android.app.Activity act) {
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A page shown in the view, as the WebView records it in its history (the shadow keeps none itself). */
    static void shown(WebView web) {
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webTabBackKeyWalksItsHistory() {
        NewsAct act = openNews().get();
        Fragment page = tapTab(act, "影音");
        WebView web = page.getView().findViewById(R.id.webview);
        assertEquals("http://news.example/video", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());
        shown(web);
        assertTrue(tapLink(web, "http://news.example/video/2"));
        assertEquals("http://news.example/video/2", shadowOf(web).getLastLoadedUrl());
        shown(web);
        assertTrue(tapLink(web, "http://news.example/video/3"));
        shown(web);
        // the back key as the page's key listener gets it (Robolectric's WebView hands keys to no listener):
        // one press (down and up) goes back one page, the next one more, then Back is left to the screen
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(2, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void articlePage() {
        NewsAct news = openNews().get();
        Fragment focus = tapTab(news, "焦點");
        row(focus, "焦點：長照政策上路").performClick();
        Intent intent = started(news, NewsWebViewAct.class);
        NewsWebViewAct act = Robolectric.buildActivity(NewsWebViewAct.class, intent).setup().get();
        assertTrue(shows(act.getWindow().getDecorView(), "新聞詳情"));
        WebView web = act.findViewById(R.id.webview);
        assertEquals("http://news.example/focus/2", shadowOf(web).getLastLoadedUrl());
        shown(web);
        assertTrue(tapLink(web, "http://news.example/focus/2/more"));
        assertEquals("http://news.example/focus/2/more", shadowOf(web).getLastLoadedUrl());
        shown(web);
        pressBack(act);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(act.isFinishing());
        pressBack(act);
        assertTrue(act.isFinishing());
    }
}
