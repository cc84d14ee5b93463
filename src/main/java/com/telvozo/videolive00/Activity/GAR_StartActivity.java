/*
 * Runs the app's start screen. It animates the buttons and loads ads. Then it either shows a
 * blocking dialog when AppConfig.statusCode is "000", or sends a version request through Volley
 * and shows a notice dialog until one has been accepted. The start button opens
 * GAR_Xander_Activity once camera and microphone access are both granted, and goes through
 * onRequestPermissionsResult when they are not. The static fields tie onBackPressed to
 * populateNativeAd: the exit dialog's view is stored in mNativeAdView, and the native ad is drawn
 * into that view. Each resume re-checks the network, and onDestroy drops pending handler tasks and
 * stops the request queue.
 */
package com.telvozo.videolive00.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.telvozo.videolive00.R;

import ads.AdInitializer;
import ads.AdManager;
import ads.BannerAdLoader;

import base.BaseActivity;

import callbacks.BackPressRunnable;
import callbacks.DoneClickListener;
import callbacks.ExitCancelClickListener;
import callbacks.ExitClickListener;
import callbacks.NativeAdLoadListener;
import callbacks.NoticeAcceptClickListener;
import callbacks.RetryClickListener;
import callbacks.VersionErrorListener;
import callbacks.VersionResponseListener;

import config.AppConfig;
import config.PrefsHolder;

import model.Holder;

import requests.VersionRequest;

import util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GAR_StartActivity extends BaseActivity {


    /**
     * Slide-in animations for the side and bottom views, plus the shake that replaces the start
     * button's entrance after one second.
     */
    public Animation rb, lb, bb;
    /**
     * Static so that populateNativeAd can reach the exit dialog's layout; it holds the view from
     * the most recent onBackPressed call, replacing any earlier one.
     */
    public static View mNativeAdView;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread and may touch views;
     * onDestroy removes whatever is still pending.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public static NativeAdLayout ad_container;
    public static LinearLayout adView;
    public static NativeAd nativeAd;
    public SharedPreferences.Editor editor;
    public static Holder holder;
    /**
     * Created only on the version-request branch of onCreate and null otherwise, which is why
     * onDestroy checks it before stopping.
     */
    public RequestQueue queue;

    /**
     * Draws a loaded native ad into the exit dialog. It inflates fb_native into the
     * fl_adplaceholder container of mNativeAdView, places the AdChoices view first in its own
     * container, fills the text fields from the ad, and registers only the title and
     * call-to-action button as clickable. mNativeAdView must already have been set by
     * onBackPressed, or the first lookup has no view to search.
     */
    public static void populateNativeAd(NativeAd nativeAd, Activity activity) {
        // Detaches the ad from any views it was registered with earlier, before binding it to the
        // new ones below.
        nativeAd.unregisterView();
        ad_container = mNativeAdView.findViewById(R.id.fl_adplaceholder);
        LayoutInflater inflater = LayoutInflater.from(activity);
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native, ad_container, false);
        ad_container.addView(adView);
        LinearLayout adChoicesContainer = mNativeAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, ad_container);
        // Clearing first keeps exactly one AdChoices view in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE, so the button keeps its space and the layout does not shift
        // when there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once; it builds a non-cancelable exit dialog whose
        // layout also hosts the native ad. Its yes and no buttons get ExitClickListener and
        // ExitCancelClickListener.
        final Dialog dia = new Dialog(this);
        dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mNativeAdView = getLayoutInflater().inflate(R.layout.gar_dialog, null);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        // Minimum width is 90% of the visible frame, truncated; for example, a 1080 px frame gives
        // (int) 972.0 = 972 px.
        mNativeAdView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        dia.setContentView(mNativeAdView);
        dia.setCanceledOnTouchOutside(false);
        // With both touch-outside and back-key cancel turned off, only the yes and no buttons can
        // close the dialog.
        dia.setCancelable(false);
        TextView no = dia.findViewById(R.id.no);
        TextView yes = dia.findViewById(R.id.yes);
        // Each back press creates a fresh NativeAd and overwrites the static field, so
        // populateNativeAd works with the latest one.
        nativeAd = new NativeAd(this, AppConfig.fbNativeId);
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        // Posts a BackPressRunnable for 900000 ms (15 minutes) later, unless onDestroy removes it
        // first; every back press adds another one.
        handler.postDelayed(new BackPressRunnable(this), 900000);
        yes.setOnClickListener(new ExitClickListener(this));
        no.setOnClickListener(new ExitCancelClickListener(this, dia));
        dia.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gar_activity_start);
        Window window = this.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.statsceen));
        rb = AnimationUtils.loadAnimation(this, R.anim.right_animation);
        lb = AnimationUtils.loadAnimation(this, R.anim.left_animation);
        findViewById(R.id.img_share).setAnimation(rb);
        findViewById(R.id.img_rate).setAnimation(lb);
        // Reloaded so that start and lr share a new instance, separate from the one already given
        // to img_rate.
        lb = AnimationUtils.loadAnimation(this, R.anim.left_animation);
        bb = AnimationUtils.loadAnimation(this, R.anim.shake);
        findViewById(R.id.start).setAnimation(lb);
        findViewById(R.id.lr).setAnimation(lb);
        // After 1000 ms the start button's entrance animation is replaced by the shake.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.start).clearAnimation();
                findViewById(R.id.start).setAnimation(bb);
            }
        }, 1000);
        new AdManager(this);
        RelativeLayout rel = findViewById(R.id.adMobView11);
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, rel);
        bannerAdLoader.load();
        AdInitializer.init(this);
        // With status "000" this dialog, whose only button is handled by DoneClickListener,
        // replaces both the version request and the notice dialog.
        if (AppConfig.statusCode.equals("000")) {
            final Dialog dia = new Dialog(this);
            dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View rootView = getLayoutInflater().inflate(R.layout.gar_dia, null);
            Rect displayRectangle = new Rect();
            Window wind = getWindow();
            wind.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            rootView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

            dia.setContentView(rootView);
            dia.setCanceledOnTouchOutside(false);
            dia.setCancelable(false);
            Button ok = rootView.findViewById(R.id.done);

            ok.setOnClickListener(new DoneClickListener(this));

            dia.show();
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // The request body is {"version": 8}; JSONObject.put declares JSONException, but a
                // non-null name with an int value does not raise it.
                jsonObject.put("version", 8);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            queue = Volley.newRequestQueue(this);
            Request<?> request = new VersionRequest(jsonObject, new VersionResponseListener(this), new VersionErrorListener());
            // 30000 ms timeout with at most one retry; with multiplier 1.0, Volley doubles the
            // timeout to 60000 ms for that retry.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            // clear the request cache before sending
            queue.getCache().clear();
            queue.add(request);

            // get the SharedPreferences object
            PrefsHolder.prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
            // open the editor for the SharedPreferences object
            editor = PrefsHolder.prefs.edit();
            // A missing key reads as "", so the notice is shown on every launch until
            // "NoticeeDialog" holds exactly "accept_Notice".
            if (!PrefsHolder.prefs.getString("NoticeeDialog", "").equals("accept_Notice")) {
                noticeDialog = new Dialog(this, R.style.Transparent);
                noticeDialog.setContentView(R.layout.gar_noticedailog);
                ImageView accept = noticeDialog.findViewById(R.id.accept);
                accept.setOnClickListener(new NoticeAcceptClickListener(this));
                // Skips showing when the activity is already finishing, because a dialog cannot
                // attach to a window that is going away.
                if (!isFinishing()) {
                    noticeDialog.show();
                }
            }
        }
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(GAR_StartActivity.this, R.anim.viewpush));

                // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when
                // both are granted; for example, camera granted and audio denied gives 0 + -1 =
                // -1.
                int permissioncheck = ContextCompat.checkSelfPermission(GAR_StartActivity.this, Manifest.permission.CAMERA)
                        + ContextCompat.checkSelfPermission(GAR_StartActivity.this, Manifest.permission.RECORD_AUDIO);
                if (permissioncheck != 0) {

                    // Request code 123 is matched in onRequestPermissionsResult, which continues
                    // to GAR_Xander_Activity if both are granted.
                    ActivityCompat.requestPermissions(GAR_StartActivity.this, new String[]{
                            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 123);
                } else {

                    startActivity(new Intent(GAR_StartActivity.this, GAR_Xander_Activity.class));
                }
            }
        });
        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(GAR_StartActivity.this, R.anim.viewpush));

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The package name is appended to the store link, so the shared text points at
                // this app's own listing.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        StringHelper.newBuilder(" \uD83D\uDC49 \tBest App for Video Call \n\n", "Try this Romantic Live Video call app. Download and share with your friends: \n\n https://play.google.com/store/apps/details?id=").
                                append(GAR_StartActivity.this.getPackageName()).toString());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Choose one"));

            }
        });
        findViewById(R.id.img_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(GAR_StartActivity.this, R.anim.viewpush));

                // Tries the market: scheme first; if no installed app handles it, startActivity
                // throws ActivityNotFoundException and the web store URL is opened instead.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + GAR_StartActivity.this.getPackageName()));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Intent i = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(StringHelper.newBuilder("http://play.google.com/store/apps/details?id=").append(GAR_StartActivity.this.getPackageName()).toString()));
                    startActivity(i);
                }
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(GAR_StartActivity.this, R.anim.viewpush));
                Intent intent;
                // SINGLE_TOP reuses the privacy screen if it is already on top, instead of
                // stacking a second copy.
                intent = new Intent(GAR_StartActivity.this, GAR_WebPrivacy.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Null unless the notice branch of onCreate ran.
     */
    public Dialog noticeDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Uses the same sum-to-zero rule as the start button; the length check covers an
            // interrupted request, which delivers empty arrays.
            if (grantResults.length > 0 && grantResults[0] + grantResults[1] == 0) {
                Intent i = new Intent(GAR_StartActivity.this, GAR_Xander_Activity.class);
                startActivity(i);
            } else if (Build.VERSION.SDK_INT >= 23) {
                // When the system would show no rationale for either permission, for example after
                // the user chose not to be asked again, another request would show no prompt, so
                // the user is sent to settings instead.
                if (permissions.length > 1
                        && !shouldShowRequestPermissionRationale(permissions[0])
                        && !shouldShowRequestPermissionRationale(permissions[1])) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Change Permissions in Settings");
                    builder.setMessage("Click SETTINGS to Manually Set\n\nPermission needed for use this app");
                    builder.setCancelable(false);
                    builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's details page in system settings, chosen by a
                            // package: URI built from getPackageName.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 1000);
                        }
                    });
                    Dialog dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from settings or from another screen, and shows
        // a non-cancelable dialog whose retry button goes to RetryClickListener.
        if (!isNetworkConnected()) {
            final Dialog dia = new Dialog(this);
            dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            View rootView = getLayoutInflater().inflate(R.layout.gar_dialoginternet, null);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            rootView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

            dia.setContentView(rootView);
            dia.setCanceledOnTouchOutside(false);
            dia.setCancelable(false);
            View retry = dia.findViewById(R.id.retry);


            retry.setOnClickListener(new RetryClickListener(this, dia));

            dia.show();
        }
    }

    /**
     * Returns false both when there is no active network (getActiveNetworkInfo returns null) and
     * when one exists but is not connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending tasks and the version queue's threads hold this screen, so they go with it.
        handler.removeCallbacksAndMessages(null);
        if (queue != null) {
            queue.stop();
        }
    }

}
