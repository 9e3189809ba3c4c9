/*
 * Opens a web page in its own screen. It registers itself with IActivityManager, sets the title
 * from the "head" extra, enables JavaScript and loads the "url" extra when there is one. A plain
 * WebViewClient handles link navigation, so links are not handed off to a browser app.
 */
package yd.view.sz.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import yd.view.sz.R;
import yd.view.sz.main.IActivityManager;

/**
 * A web page inside the app: the "head" extra is the title and the "url" extra is loaded in the
 * WebView, whose links open in the same view. The back button closes the page.
 */
public class Web extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_page);
        IActivityManager.create().addActivity(this);
        TextView title = (TextView) findViewById(R.id.web_page_title);
        Button back = (Button) findViewById(R.id.web_page_back);
        webView = (WebView) findViewById(R.id.web_page_webview);
        // A missing extra gives null, which the TextView shows as empty text.
        title.setText(getIntent().getStringExtra("head"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This closes the screen outright; the back button does not step back through the
                // WebView's history.
                finish();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra, the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
