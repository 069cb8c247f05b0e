/*
 * Loads and shows one rewarded-video ad through the ad SDK. loadAndShow creates an ad client and
 * starts an asynchronous load whose callback stores the ad in rewardVideoAd. One shared
 * once-per-second polling stream of ten ticks feeds two subscribers: one shows the ad on the main
 * thread and clears the field, and the other reports a timeout if the ad never appeared. Load
 * errors and terminal playback events call release, which disposes both subscribers and nulls
 * every field.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adconfig.AdConfig;

import adcore.AdLoader;
import adcore.AdStateListener;

import adsdk.TTAdManagerHolder;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one rewarded video per loadAndShow call, shows it once loaded, and otherwise reports the
 * load error or a timeout. Listener states: 0 error or timeout, 1 about to show, 2 shown, 3 closed,
 * 4 completed, 5 video error, 6 skipped, 7 reward verified, 8 bar clicked.
 */
public class RewardVideoController implements AdLoader {

    // 请求广告
    public TTAdNative adNative;

    //激励视频广告实体类
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Set by the constructor and returned by getCodeId; loadAndShow loads with its own codeId
     * parameter, not this field.
     */
    public String codeId;

    public Activity activity;

    /**
     * Shows the ad when a polling tick finds it loaded; disposed on timeout, by release, or at the
     * start of the next loadAndShow.
     */
    public Disposable showSubscription =null;
    /**
     * Reports a timeout after the tenth tick; disposed once the ad is shown, by release, or at the
     * start of the next loadAndShow.
     */
    public Disposable timeoutSubscription =null;

    public RewardVideoController(String codeId) {
        this.codeId = codeId;
    }

    @Override
    public void init(Context context, AdConfig config) {
        // Only the app id is taken from config here.
        TTAdManagerHolder.init(context, config.getAppId());
    }

    @Override
    public String getCodeId() {
        return codeId;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Disposing before nulling stops any pending tick from showing an ad or reporting a
        // timeout after release; a second call finds nulls and does nothing more.
        if (showSubscription != null && !showSubscription.isDisposed()) {
            showSubscription.dispose();
        }

        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }

        activity = null;
        timeoutSubscription = null;
        showSubscription = null;
        adNative = null;
        rewardVideoAd = null;
    }

    @Override
    public void loadAndShow(Activity activity, String codeId, String userId, AdStateListener listener) {
        this.activity = activity;

        //创建TTAdNative对象
        TTAdManager mTTAdManager = TTAdManagerHolder.get();

        TTAdManagerHolder.get().requestPermissionIfNecessary(activity.getApplication());

        // loadRewardVideo requests through this field, so it must be assigned before the load
        // starts; each call replaces any earlier client.
        adNative = mTTAdManager.createAdNative(activity.getApplicationContext());

        //加载广告
        loadRewardVideo(codeId, 1, userId, listener);

        // Drops the subscribers left by an earlier call so its ticks can neither show an ad nor
        // report a timeout alongside the new ones.
        if (showSubscription != null && !showSubscription.isDisposed()) {
            showSubscription.dispose();
        }

        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }

        // Each tick is true once the load callback has stored an ad. publish makes both
        // subscribers below share one ten-tick interval instead of each starting its own. Example:
        // an ad loaded at 3.4 s is first seen by the tick at 4 s.
        ConnectableObservable<Boolean> observable = Observable.interval(1, TimeUnit.SECONDS).take(10).map(new Function<Long, Boolean>() {
            @Override
            public Boolean apply(Long aLong) throws Exception {
                return rewardVideoAd != null;
            }
        }).publish();

        //广告加载完成后展示
        showSubscription = observable
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        return aBoolean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // State 1 is sent just before the SDK show call; state 2 follows later
                            // through onAdShow.
                            listener.onState(1, "");

                            //展示广告
                            rewardVideoAd.showRewardVideoAd(activity);

                            // Clearing the field makes later ticks false, so the same ad is never
                            // shown twice by this stream.
                            rewardVideoAd = null;

                            // Without this, the timeout subscriber would still emit its held false
                            // tick when the interval ends and report a timeout after a successful
                            // show.
                            if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
                                timeoutSubscription.dispose();
                            }
                        }
                    }
                });

        //10秒内未加载完成，超时回调
        timeoutSubscription = observable
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean aBoolean) throws Exception {
                        // Only ticks without an ad pass. takeLast(1) holds the latest one until
                        // the tenth tick completes the stream, so the timeout fires about ten
                        // seconds after loadAndShow and only if this subscriber is still active.
                        return !aBoolean;
                    }
                })
                .takeLast(1)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        listener.onState(0, "请求超时");

                        if (showSubscription != null && !showSubscription.isDisposed()) {
                            showSubscription.dispose();
                        }
                    }
                });

        // Both subscribers are attached before connect, so neither misses the first tick.
        observable.connect();
    }

    /**
     * 加载代码位
     *
     * @param codeId 代码位
     * @param orientation 方向
     * @param userId 用户标识
     * @param listener 次级监听
     */
    private void loadRewardVideo(String codeId, int orientation, String userId, final AdStateListener listener){

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(userId)//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();

        //请求广告
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK code and message go out as state 0, the same state the timeout uses.
                // release then disposes the polling so no timeout follows.
                listener.onState(0, "code = " + code + "  msg = " + message);
                release();
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                Log.i("jiliVideo", "onRewardVideoCached");
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is only stored here; the polling ticks in loadAndShow pick it up and show
                // it.
                rewardVideoAd = ad;

                //设置广告的交互回调
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        listener.onState(2, "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        listener.onState(8, "");
                    }

                    @Override
                    public void onAdClose() {
                        // Close, completion, video error and skip each call release, so release
                        // can run more than once per ad and later calls only find nulls.
                        listener.onState(3, "");
                        release();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        listener.onState(4, "");
                        release();
                    }

                    @Override
                    public void onVideoError() {
                        listener.onState(5, "");
                        release();
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int code, String msg) {
                        // Only a verified reward is forwarded, as state 7 carrying the reward
                        // name; the amount, code and msg are dropped.
                        if (rewardVerify) {
                            listener.onState(7, rewardName);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        listener.onState(6, "");
                        release();
                    }
                });
                //设置下载监听
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    // Every download callback is empty, so download progress never reaches the
                    // listener.
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
            }
        });
    }

}
