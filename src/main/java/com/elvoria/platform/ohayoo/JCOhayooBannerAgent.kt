/*
 * Wraps one loaded native ad as a banner and builds its view by hand in a RelativeLayout. The
 * layout holds an image at the left, an optional logo at the bottom-left, a bold title beside the
 * image, a scrolling description beneath the title and a close button at the top-right. width and
 * height must be set before getBannerView. Each call to getBannerView reuses one container,
 * clearing and rebuilding its children. visible, gone and destroy act only on that container and
 * do nothing before the first getBannerView, while show does nothing at all.
 */
package com.elvoria.platform.ohayoo

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.elvoria.base.api.JCChannel
import com.elvoria.base.api.agent.PluginBannerAgent
import com.elvoria.common.framework.SDKContext
import com.elvoria.common.utils.CommonUtil
import com.elvoria.common.utils.ResourceUtil
import com.elvoria.common.widget.MarqueTextView
import com.ss.union.sdk.ad.type.LGNativeAd

/**
 * The constructor hands the ad to the base class, where it is read back as mAgent, and records
 * adid, waterfall id and channel through the base setters.
 */
class JCOhayooBannerAgent(pAgent : LGNativeAd, adid : String, waterfallId : String, channel : JCChannel) : PluginBannerAgent<LGNativeAd>(pAgent)  {
    /**
     * Pixel sizes used by setBannerAdData, normally set through setSize from the adapter.
     */
    var width : Int = 0
    var height : Int = 0
    /**
     * Stays null until getBannerView first runs, which is why the visibility methods check it.
     */
    private var bannerContainer: RelativeLayout? = null
    private lateinit var adContentIV: ImageView
    private lateinit var adLogoIV: ImageView
    private lateinit var titleTV: TextView
    private lateinit var descTv: TextView
    private lateinit var closeIV: ImageView

    companion object {
        /**
         * These small integers are view ids for the RelativeLayout rules below. They only need to
         * differ from each other within one container, and the ResourceType lint suppression
         * covers using them as non-resource ids.
         */
        private const val AD_CONTENT_IV_ID: Int = 1
        private const val AD_LOGO_IV_ID: Int = 2
        private const val AD_TITLE_TV_ID: Int = 3
        private const val AD_DESC_TV_ID: Int = 4
        private const val AD_CLOSE_IV_ID: Int = 5
    }

    init {
        setAdid(adid)
        setWaterfallId(waterfallId)
        setJCChannel(channel)
    }

    /**
     * Does nothing, so the banner is displayed only by whoever places the view returned from
     * getBannerView.
     */
    override fun show(activity: Activity?, info: String?) {
    }

    override fun getBannerView(): View {
        val activity = SDKContext.getInstance().elvoriaMainActivity
        // Reusing the container means a caller already holding it sees fresh children instead of
        // duplicated ones.
        if (bannerContainer != null) {
            bannerContainer!!.removeAllViews()
        } else {
            bannerContainer = RelativeLayout(activity)
        }
        setBannerAdData(activity, bannerContainer!!, width, height)
        return bannerContainer!!
    }

    override fun visible() {
        if (bannerContainer != null) {
            bannerContainer!!.visibility = View.VISIBLE
        }
    }

    override fun gone() {
        if (bannerContainer != null) {
            bannerContainer!!.visibility = View.GONE
        }
    }

    /**
     * Only clears the children. The container object is kept and will be refilled by a later
     * getBannerView.
     */
    override fun destroy() {
        if (bannerContainer != null) {
            bannerContainer!!.removeAllViews()
        }
    }

    override fun isReady(): Boolean {
        // Ready whenever a native ad is held, regardless of whether its image has loaded.
        return mAgent != null
    }

    @SuppressLint("ResourceType")
    private fun setBannerAdData(activity: Activity, adView: RelativeLayout, width: Int, height: Int) {
        //设置banner的背景颜色
        adView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        //设置广告content
        adContentIV = ImageView(activity)
        // The image takes a quarter of the width and the height less 6dp. For example, width 640
        // and height 100 with dip2px(6f) giving 12 produce a 160 by 88 pixel image.
        val adContentLayoutParams =
            RelativeLayout.LayoutParams(width / 4,
                height - CommonUtil.dip2px(activity, 6f))
        adContentLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        adContentIV.layoutParams = adContentLayoutParams
        adContentIV.adjustViewBounds = true
        adContentIV.scaleType = ImageView.ScaleType.FIT_XY //拉伸图片
        adContentIV.id = AD_CONTENT_IV_ID
        // Takes the first image URL, so the ad must carry at least one image. The bitmap arrives
        // through a callback, and on failure the app icon is shown instead.
        val imageUrl = mAgent!!.imageList[0].imageUrl
        CommonUtil.getImageBitmap(imageUrl, object : CommonUtil.LoadImageListener {
            override fun success(bitmap: Bitmap) {
                adContentIV.setImageBitmap(bitmap)
            }

            override fun failure() {
                adContentIV.setImageDrawable(ResourceUtil.getAppIcon(activity))
            }
        })
        adView.addView(adContentIV)
        //设置广告LOGO
        val adLogoObj = mAgent!!.adLogo
        // The logo is optional. Without it no view with AD_LOGO_IV_ID is added, and no rule refers
        // to that id.
        if (adLogoObj != null) {
            adLogoIV = ImageView(activity)
            val adLogoLayoutParams =
                RelativeLayout.LayoutParams(CommonUtil.dip2px(activity, 15f),
                    CommonUtil.dip2px(activity, 15f))
            adLogoLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            adLogoIV.layoutParams = adLogoLayoutParams
            adLogoIV.adjustViewBounds = true
            adLogoIV.scaleType = ImageView.ScaleType.FIT_XY //拉伸图片
            adLogoIV.id = AD_LOGO_IV_ID
            adLogoIV.setImageBitmap(adLogoObj)
            adView.addView(adLogoIV)
        }
        //设置广告标题
        titleTV = TextView(activity)
        val adTitleLayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The title sits beside the image, level with its top edge, with a 5dp gap from it.
        adTitleLayoutParams.addRule(RelativeLayout.ALIGN_TOP, AD_CONTENT_IV_ID)
        adTitleLayoutParams.addRule(RelativeLayout.RIGHT_OF, AD_CONTENT_IV_ID)
        adTitleLayoutParams.leftMargin = CommonUtil.dip2px(activity, 5f) //距离左边界有一定距离
        titleTV.layoutParams = adTitleLayoutParams
        titleTV.text = mAgent!!.title
        titleTV.setTextColor(Color.parseColor("#000000"))
        titleTV.maxLines = 1
        titleTV.setTextSize(COMPLEX_UNIT_SP, 15f) //字体大小
        titleTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //设置字体加粗
        titleTV.id = AD_TITLE_TV_ID
        titleTV.gravity = Gravity.CENTER //居中显示
        adView.addView(titleTV)
        //设置广告描述
        descTv = MarqueTextView(activity)
        val descTvLayoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The description is placed under the title and starts at the title's left edge. Its
        // bottom is pinned to the image's bottom, so the two text lines span the image's height.
        descTvLayoutParams.addRule(RelativeLayout.BELOW, AD_TITLE_TV_ID)
        descTvLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, AD_TITLE_TV_ID)
        descTvLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, AD_CONTENT_IV_ID)
        descTv.layoutParams = descTvLayoutParams
        descTv.text = mAgent!!.description
        descTv.setTextColor(Color.parseColor("#000000"))
        descTv.maxLines = 1
        descTv.setTextSize(COMPLEX_UNIT_SP, 12f) //字体大小
        descTv.gravity = Gravity.CENTER_VERTICAL
        descTv.ellipsize = TextUtils.TruncateAt.MARQUEE //设置滚动文字
        descTv.setSingleLine() //所有文字都挤到一行上显示
        descTv.marqueeRepeatLimit = -1 // -1 循环滚动，1循环一次， 2循环两次
        descTv.isFocusable = true //必须设置,才能滚动
        descTv.isFocusableInTouchMode = true
        descTv.id = AD_DESC_TV_ID
        adView.addView(descTv)
        //设置广告关闭按钮
        closeIV = ImageView(activity)
        val closeIVLayoutParams =
            RelativeLayout.LayoutParams(CommonUtil.dip2px(activity, 12f),
                CommonUtil.dip2px(activity, 12f))
        closeIVLayoutParams.topMargin = CommonUtil.dip2px(activity, 3f)
        closeIVLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        closeIV.layoutParams = closeIVLayoutParams
        closeIV.adjustViewBounds = true
        closeIV.scaleType = ImageView.ScaleType.FIT_XY //拉伸图片
        closeIV.id = AD_CLOSE_IV_ID
        // The close icon is looked up by name at runtime, so the drawable must exist in the app's
        // resources under that name.
        val cancleBtnDrawableResId =
            ResourceUtil.getDrawableId(activity, "jc_ohayoo_native_cancle_btn")
        closeIV.setImageResource(cancleBtnDrawableResId)
        // Closing only hides the banner; visible() shows it again.
        closeIV.setOnClickListener { gone() }
        adView.addView(closeIV)
    }
}

/**
 * Sets the public size fields on the agent. New values only take effect on the next getBannerView,
 * since the layout is built there.
 */
fun JCOhayooBannerAgent.setSize(pWidth : Int, pHeight : Int) {
    this.width = pWidth
    this.height = pHeight
}
