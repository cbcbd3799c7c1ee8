/*
 * Implements the game-facing ad API on top of the channel plugins. init walks every ADBuilder
 * registration and starts its SDK with that channel's params from the config. Each create method
 * returns a small object that holds the caller's listener. Its show method reads the area from the
 * config again, checks the adapter, requests an ad and, on success, wires up and shows it at once.
 * Interstitial and reward video toggle InAppContext's showing flag, and banners are attached to
 * the main activity. The game's listener must be set before show, because every path reports to
 * it, including the no-adapter failure.
 */
package com.elvoria.framework;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvoria.base.api.adapter.PluginBannerAdapter;
import com.elvoria.base.api.adapter.PluginInterAdapter;
import com.elvoria.base.api.adapter.PluginRewardVideoAdapter;
import com.elvoria.base.api.adapter.PluginSDKAdapter;
import com.elvoria.base.api.adapter.PluginSplashAdapter;
import com.elvoria.base.api.agent.PluginAgent;
import com.elvoria.base.api.agent.PluginBannerAgent;
import com.elvoria.base.api.agent.PluginInterAgent;
import com.elvoria.base.api.agent.PluginRewardVideoAgent;
import com.elvoria.base.api.callback.ChannelBannerLoadListener;
import com.elvoria.base.api.callback.ChannelInterEventListener;
import com.elvoria.base.api.callback.ChannelInterLoadAdListener;
import com.elvoria.base.api.callback.ChannelRewardVideoEventListener;
import com.elvoria.base.api.callback.ChannelRewardVideoLoadListener;
import com.elvoria.base.api.callback.ChannelSDKNotifyInterface;
import com.elvoria.base.api.callback.ChannelSplashEventListener;
import com.elvoria.common.framework.SDKContext;
import com.elvoria.common.utils.CommonLogUtil;
import com.elvoria.gameadapter.api.JCBanner;
import com.elvoria.gameadapter.api.JCInter;
import com.elvoria.gameadapter.api.JCRewardVideo;
import com.elvoria.gameadapter.api.JCSplash;
import com.elvoria.gameadapter.listener.JCBannerListener;
import com.elvoria.gameadapter.listener.JCInitListener;
import com.elvoria.gameadapter.listener.JCInterListener;
import com.elvoria.gameadapter.listener.JCRewardVideoListener;
import com.elvoria.gameadapter.listener.JCSplashListener;
import com.elvoria.inapp.InAppContext;
import com.elvoria.router.service.ADService;

import org.json.JSONObject;

import java.util.Map;

/**
 * The one ADService: finds each area in jc_ad_config.json, reaches the adapter that its channel
 * registered through ADBuilder for the format, and turns the channel's callbacks into the
 * listener's. Each ad's listener is set before it is shown.
 */
public class ADServiceImpl implements ADService {
    private static final String TAG = "JCADService";
    /**
     * The area is unknown, its channel has no adapter for the format, or the adapter doesn't work
     * yet.
     */
    public static final String CODE_NO_ADAPTER = "-2";

    @Override
    public void init(final JCInitListener pListener) {
        // Null when the config has no "channels" object; ADConfig.json then gives every SDK "{}".
        JSONObject channels = ADConfig.get().optJSONObject("channels");
        // Iterates a copy in registration order, so a channel that registers during this loop is
        // not started by this call.
        for (Map.Entry<String, ADBuilder> entry : ADBuilder.getADBuilders().entrySet()) {
            // Each registered channel reports separately, so with two channels pListener hears two
            // outcomes, for example initSuccess twice, or one success and one failure. With no
            // registrations it hears nothing.
            entry.getValue().getPluginSDKAdapter().startInitAdChannelSDK(ADConfig.json(channels, entry.getKey()),
                    new ChannelSDKNotifyInterface() {
                        @Override
                        public void sendChannelSDKInitSuccessCallback(PluginSDKAdapter pAdapter) {
                            CommonLogUtil.i(TAG, pAdapter.getAdChannel() + " init success");
                            pListener.initSuccess();
                        }

                        @Override
                        public void sendChannelSDKInitFailureCallback(String code, String msg) {
                            CommonLogUtil.e(TAG, "init failure: " + code + " => " + msg);
                            pListener.initFailure(code, msg);
                        }
                    });
        }
    }

    @Override
    public JCSplash createSplashAd(Context pContext, final String pAreaId) {
        // Nothing is resolved when the object is created; each showSplash looks the area up in the
        // config again.
        return new JCSplash() {
            private JCSplashListener mListener;

            @Override
            public void setSplashListener(JCSplashListener pListener) {
                mListener = pListener;
            }

            @Override
            public void showSplash() {
                Area area = new Area(pAreaId);
                // builder is null for an unknown area or an unregistered channel. In either case,
                // and for an adapter that isn't working yet, the listener gets CODE_NO_ADAPTER
                // with a message such as "no working splash adapter for area a1".
                final PluginSplashAdapter adapter = area.builder == null ? null : area.builder.getPluginSplashAdapter();
                if (adapter == null || !adapter.isWork()) {
                    mListener.onSplashShowFailure(CODE_NO_ADAPTER, noAdapter("splash", pAreaId));
                    return;
                }
                // The server and local JSON are each "{}" when the area lacks them, so the adapter
                // always receives parseable strings.
                adapter.showSplash(area.adid(), area.json("server"), area.json("local"), new ChannelSplashEventListener() {
                    @Override
                    public void sendChannelShowSuccess(PluginSplashAdapter pAdapter) {
                        mListener.onSplashShowSuccess();
                    }

                    @Override
                    public void sendChannelShowFailure(PluginSplashAdapter pAdapter, String code, String msg) {
                        // The game listener hears the failure before the launched screen is
                        // finished.
                        mListener.onSplashShowFailure(code, msg);
                        // A failure from the launched splash screen ends it; the registered
                        // adapter is no screen.
                        if (pAdapter != adapter) {
                            pAdapter.finish();
                        }
                    }

                    @Override
                    public void sendChannelClick(PluginSplashAdapter pAdapter) {
                        // Clicks are only logged here, not forwarded to the game listener.
                        CommonLogUtil.i(TAG, "splash click: " + pAreaId);
                    }

                    @Override
                    public void sendChannelClosed(PluginSplashAdapter pAdapter) {
                        // When the close is raised by sendChannelClose, the splash screen finishes
                        // right after this returns.
                        mListener.onSplashClose();
                    }
                });
            }
        };
    }

    @Override
    public JCBanner createBannerAd(Context pContext, final String pAreaId) {
        return new JCBanner() {
            private JCBannerListener mListener;
            // mBannerAgent and mBannerView hold the banner currently on screen, so a later
            // showBanner on the same object can replace it. Both stay null until the first
            // success.
            private PluginBannerAgent<?> mBannerAgent;
            private View mBannerView;

            @Override
            public void setBannerListener(JCBannerListener pListener) {
                mListener = pListener;
            }

            @Override
            public void showBanner() {
                Area area = new Area(pAreaId);
                // Each call sends a new request. A banner already shown stays visible until the
                // new one arrives.
                PluginBannerAdapter adapter = area.builder == null ? null : area.builder.getPluginBannerAdapter();
                if (adapter == null || !adapter.isWork()) {
                    mListener.onBannerShowFailure(CODE_NO_ADAPTER, noAdapter("banner", pAreaId));
                    return;
                }
                // Banners receive the whole server JSON (width and height) and the whole local
                // JSON (waterfall_id), instead of the adid, waterfall id and extra params the
                // other formats get.
                adapter.requestBannerAd(area.adid(), area.json("server"), area.json("local"), new ChannelBannerLoadListener() {
                    @Override
                    public void sendChannelRequestBannerSuccess(PluginBannerAgent<?> pAgent) {
                        // On a repeat success, the old view is detached from its parent and its
                        // agent destroyed before the new view is attached, so each JCBanner keeps
                        // at most one banner on screen.
                        if (mBannerAgent != null) {
                            ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                            mBannerAgent.destroy();
                        }
                        mBannerAgent = pAgent;
                        mBannerView = pAgent.getBannerView();
                        // addContentView lays the banner over the main activity's existing
                        // content, full width and as tall as it needs, pinned to the bottom by the
                        // gravity.
                        SDKContext.getInstance().getElvoriaMainActivity().addContentView(mBannerView,
                                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                        // The view is attached before visible() is called, so the agent switches
                        // visibility on a view that is already in place.
                        pAgent.visible();
                        CommonLogUtil.i(TAG, "banner show success: " + describe(pAgent));
                        mListener.onBannerShowSuccess();
                    }

                    @Override
                    public void sendChannelRequestBannerFailure(PluginBannerAdapter pAdapter, String code, String msg) {
                        // A failed request leaves any banner already on screen in place.
                        mListener.onBannerShowFailure(code, msg);
                    }
                });
            }
        };
    }

    @Override
    public JCInter createInterAd(Context pContext, final String pAreaId) {
        return new JCInter() {
            private JCInterListener mListener;

            @Override
            public void setInterListener(JCInterListener pListener) {
                mListener = pListener;
            }

            @Override
            public void showInter() {
                Area area = new Area(pAreaId);
                PluginInterAdapter adapter = area.builder == null ? null : area.builder.getPluginInterAdapter();
                if (adapter == null || !adapter.isWork()) {
                    mListener.onInterShowFailure(CODE_NO_ADAPTER, noAdapter("inter", pAreaId));
                    return;
                }
                // The waterfall id comes from the area's local JSON, and the server JSON is passed
                // as the extra params.
                adapter.requestInterAd(area.adid(), area.waterfallId(), area.json("server"), new ChannelInterLoadAdListener() {
                    @Override
                    public void sendChannelRequestSuccess(PluginInterAgent<?> pAgent) {
                        // Every loaded agent gets a new event listener that forwards its events to
                        // this JCInter's game listener.
                        pAgent.setChannelInterEventListener(new ChannelInterEventListener() {
                            @Override
                            public void sendChannelShowSuccess(PluginInterAgent<?> pAgent) {
                                // Sets InAppContext's showing flag, which stays true until the
                                // close event clears it.
                                InAppContext.getInstance().setInterOrVideoShowing(true);
                                CommonLogUtil.i(TAG, "inter show success: " + describe(pAgent));
                                mListener.onInterShowSuccess();
                            }

                            // Video success and show end are not forwarded to the game.
                            @Override
                            public void sendChannelShowInterVideoSuccess(PluginInterAgent<?> pAgent) {
                            }

                            @Override
                            public void sendChannelClick(PluginInterAgent<?> pAgent) {
                                mListener.onInterClick();
                            }

                            @Override
                            public void sendChannelClosed(PluginInterAgent<?> pAgent, boolean isClosed) {
                                // The flag is cleared whatever isClosed says.
                                InAppContext.getInstance().setInterOrVideoShowing(false);
                                mListener.onInterClose();
                            }

                            @Override
                            public void sendChannelShowInterEnd(PluginInterAgent<?> pAgent) {
                            }
                        });
                        // The ad is shown as soon as it loads, on the SDK's main activity, so each
                        // showInter is one request followed by one show.
                        pAgent.show();
                    }

                    @Override
                    public void sendChannelRequestFailure(PluginInterAdapter pAdapter, String code, String msg) {
                        // The game sees a request failure as a show failure, with the channel's
                        // own code and message.
                        mListener.onInterShowFailure(code, msg);
                    }
                });
            }
        };
    }

    @Override
    public JCRewardVideo createRewardVideoAd(Context pContext, final String pAreaId) {
        return new JCRewardVideo() {
            private JCRewardVideoListener mListener;

            @Override
            public void setRewardVideoListener(JCRewardVideoListener pListener) {
                mListener = pListener;
            }

            @Override
            public void showRewardVideo() {
                Area area = new Area(pAreaId);
                PluginRewardVideoAdapter adapter = area.builder == null ? null : area.builder.getPluginRewardVideoAdapter();
                if (adapter == null || !adapter.isWork()) {
                    mListener.onVideoShowFailure(CODE_NO_ADAPTER, noAdapter("reward video", pAreaId));
                    return;
                }
                // Like interstitials, reward videos get the waterfall id from the local JSON and
                // the server JSON as extra params.
                adapter.requestVideo(area.adid(), area.waterfallId(), area.json("server"), new ChannelRewardVideoLoadListener() {
                    @Override
                    public void sendChannelRequestSuccess(PluginRewardVideoAgent<?> pAgent) {
                        pAgent.setChannelRewardVideoEventListener(new ChannelRewardVideoEventListener() {
                            @Override
                            public void sendChannelShowSuccess(PluginRewardVideoAgent<?> pAgent) {
                                // Sets InAppContext's showing flag, cleared again by a show
                                // failure or a close.
                                InAppContext.getInstance().setInterOrVideoShowing(true);
                                CommonLogUtil.i(TAG, "reward video show success: " + describe(pAgent));
                                mListener.onVideoShowSuccess();
                            }

                            @Override
                            public void sendChannelShowFailure(PluginRewardVideoAgent<?> pAgent, String code, String msg) {
                                // A show failure also clears the flag, so the flag ends false
                                // whether the ad closed or failed.
                                InAppContext.getInstance().setInterOrVideoShowing(false);
                                mListener.onVideoShowFailure(code, msg);
                            }

                            @Override
                            public void sendChannelClick(PluginRewardVideoAgent<?> pAgent) {
                                mListener.onVideoClick();
                            }

                            // Reaching the end of the video is not forwarded; only the reward and
                            // the close reach the game.
                            @Override
                            public void sendChannelShowEnd(PluginRewardVideoAgent<?> pAgent) {
                            }

                            @Override
                            public void sendChannelClosed(PluginRewardVideoAgent<?> pAgent, boolean isClosed) {
                                InAppContext.getInstance().setInterOrVideoShowing(false);
                                mListener.onVideoClose();
                            }

                            @Override
                            public void sendChannelRewarded(PluginRewardVideoAgent<?> pAgent, boolean isRewarded) {
                                // Only a granted reward is forwarded; an isRewarded of false
                                // produces no game event.
                                if (isRewarded) {
                                    mListener.onVideoRewarded();
                                }
                            }
                        });
                        // Shown as soon as it loads, on the SDK's main activity.
                        pAgent.show();
                    }

                    @Override
                    public void sendChannelRequestFailure(PluginRewardVideoAdapter pAdapter, String code, String msg) {
                        // A request failure reaches the game as a show failure, the same as a
                        // failure while showing.
                        mListener.onVideoShowFailure(code, msg);
                    }
                });
            }
        };
    }

    /**
     * For example, noAdapter("inter", "a1") gives "no working inter adapter for area a1".
     */
    private static String noAdapter(String pFormat, String pAreaId) {
        return "no working " + pFormat + " adapter for area " + pAreaId;
    }

    /**
     * Joins the agent's metadata into one log line, in the form: channel, " adid " and the adid,
     * ", waterfall " and the waterfall id, ", source " and the source number, "/" and the unit id.
     * Fields never set print as null, or 0 for the source.
     */
    private static String describe(PluginAgent<?> pAgent) {
        return pAgent.getJCChannel() + " adid " + pAgent.getAdid() + ", waterfall " + pAgent.getWaterfallId()
                + ", source " + pAgent.getAdSource() + "/" + pAgent.getAdSourceUnitId();
    }

    /**
     * An area of the config and the channel registration that serves it; builder is null when the
     * area or its channel is unknown.
     */
    private static final class Area {
        private final JSONObject mConfig;
        final ADBuilder builder;

        Area(String pAreaId) {
            JSONObject areas = ADConfig.get().optJSONObject("areas");
            // A null area id, or a config with no "areas" object, gives a null config and so a
            // null builder.
            mConfig = areas == null || pAreaId == null ? null : areas.optJSONObject(pAreaId);
            // optString gives "" when "channel" is missing, and no enum name is empty, so that
            // area also gets a null builder.
            builder = mConfig == null ? null : ADBuilder.getADBuilder(mConfig.optString("channel"));
        }

        /**
         * Call only when builder is non-null, which guarantees mConfig is set; every show method
         * checks builder first.
         */
        String adid() {
            return mConfig.optString("adid");
        }

        /**
         * The area's "server" or "local" JSON.
         */
        String json(String pKey) {
            // ADConfig.json also accepts a null config and returns "{}" for it.
            return ADConfig.json(mConfig, pKey);
        }

        String waterfallId() {
            JSONObject local = mConfig.optJSONObject("local");
            // Gives "" both when the area has no local object and when that object has no
            // waterfall_id.
            return local == null ? "" : local.optString("waterfall_id");
        }
    }
}
