/*
 * Shows a registration page loaded from the app's base URL in a WebView, and keeps every link the
 * page follows inside that same WebView.
 */
package com.pririfen.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pririfen.R;
import com.pririfen.common.MyConstant;

public class UserProtecal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protecal);

        WebView webView = findViewById(R.id.wv_webview);
        //调用loadUrl才是显示网页的真正方法
        webView.loadUrl(MyConstant.BASE_URL + "yiyun/regis.html");

        //shouldOverrideUrlLoading用于处理重定向
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the url in this view and returning true stops the link from being handed
                // to an outside browser.
                view.loadUrl(url);
                return true;//返回true;捕获该URL
            }
        });
    }
}
