/*
 * Gathers Android image and message helpers: Glide requests from resource ids, URIs, bitmaps,
 * files and URL strings into ImageViews, Base64 round-trips of bitmaps, toast and empty-state
 * views inflated from layouts, and banner setup. The string, avatar and ImageView-based bitmap
 * loads share defaultOptions or avatarOptions, which are built once when the object initializes.
 * The two loadImageBitmap variants return the decoded Bitmap through the nested targets: one
 * through a lambda and no view, the other after the image is set on an ImageView.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.gstoken.MainApplication
import com.example.lovemallbase.base.BaseApplication
import com.example.gstoken.R
import androidx.lifecycle.LifecycleOwner
import com.example.gstoken.hdpay.bean.BannerListItemBean
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtils {

    /** The loader itself, for callers that reach it through an instance. */
    val instance: ImageUtils
        get() = this

    /**
     * Compresses losslessly to PNG (the quality 100 is ignored for PNG) and Base64-encodes the
     * bytes; Base64.DEFAULT wraps lines, so the result can contain newlines.
     */
    fun convertIconToString(bitmap: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        //以PNG格式、质量100压缩到输出流
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        //图片压缩成二进制字节数据
        val appicon = baos.toByteArray()
        //二进制字节转字符串
        return Base64.encodeToString(appicon, Base64.DEFAULT)
    }

    /**
     * Reverses convertIconToString with the same flag; any exception thrown while decoding is
     * caught and turned into null, and BitmapFactory itself yields null when the bytes are not an
     * image.
     */
    fun convertStringToIcon(param: String?): Bitmap? {
        try {
            val bitmapArray = Base64.decode(param, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            return null
        }

    }

    fun imageTranslateUri(imageRes: Int): String {
        val resources = MainApplication.context.resources
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(imageRes)
                + "/" + resources.getResourceTypeName(imageRes) + "/" + resources.getResourceEntryName(imageRes)).toString()
    }

    /**
     * Inflates with no parent, so the root's layout params are not applied, then binds icon and
     * text; the icon defaults to the success image.
     */
    fun getToastView(
        context: Context,
        text: String,
        iconRes: Int = R.mipmap.toast_success
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_toast, null)
        val iconView = view.findViewById<ImageView>(R.id.imageView)
        val textView = view.findViewById<TextView>(R.id.text)
        iconView.setImageResource(iconRes)
        textView.text = text
        return view
    }

    /**
     * Same binding as getToastView, on the empty-state layout with a caller-chosen icon.
     */
    fun getNullView(
        context: Context,
        iconRes: Int,
        text: String
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_empty, null)
        val iconView = view.findViewById<ImageView>(R.id.imageView)
        val textView = view.findViewById<TextView>(R.id.text)
        iconView.setImageResource(iconRes)
        textView.text = text
        return view
    }

    fun getSimpleNullView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.view_empty_simple, null)
    }

    /**
     * Uses the application context, so it needs no Activity.
     */
    fun showSuccess(message: String) {
        val toast = ToastUtils.make().setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.show(getToastView(BaseApplication.getContext(),message,R.mipmap.toast_success))
    }

    /**
     * Differs from showSuccess only in the icon.
     */
    fun showError(message: String) {
        val toast = ToastUtils.make().setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.show(getToastView(BaseApplication.getContext(),message,R.mipmap.toast_error))
    }

    /**
     * No options are applied here, so Glide's defaults hold and there is no placeholder or error
     * image.
     */
    fun loader(context: Context, resId: Int, view: ImageView) {
        Glide.with(context)
            .load(resId).into(view)
    }

    fun loaderUri(context: Context, uri: Uri, view: ImageView) {
        Glide.with(context)
            .load(uri).into(view)
    }

    fun loader(context: Context, bitmap: Bitmap, view: ImageView) {
        Glide.with(context)
            .load(bitmap).into(view)
    }
    /**
     * Shows the banners' images in banner, turning with owner's lifecycle, or hides it when there
     * are none.
     */
    @Suppress("UNCHECKED_CAST")
    fun showBanners(context: Context, owner: LifecycleOwner, banner: Banner<*, *>, list: List<BannerListItemBean>?) {
        // On a null or empty list the banner is only hidden; its adapter and indicator are left as
        // they were.
        if (list.isNullOrEmpty()) {
            banner.visibility = View.GONE
            return
        }
        // Made visible again in case an earlier empty list hid it; the unchecked cast that follows
        // fixes the banner's generic types so the typed adapter fits.
        banner.visibility = View.VISIBLE
        (banner as Banner<BannerListItemBean, BannerImageAdapter<BannerListItemBean>>)
            .setAdapter(object : BannerImageAdapter<BannerListItemBean>(list) {
                override fun onBindView(holder: BannerImageHolder, data: BannerListItemBean, position: Int, size: Int) {
                    // Which loader overload runs depends on the declared type of data.img.
                    loader(context, data.img, holder.imageView)
                }
            }).addBannerLifecycleObserver(owner).setIndicator(CircleIndicator(context))
    }

    /**
     * Through defaultOptions the image passes ImageTransformation, showing avatar_placeholder
     * while loading and avatar_error on failure.
     */
    fun loader(context: Context,  imgUrl: String,view: ImageView) {
        Glide.with(context)
            .load(imgUrl)
            .apply(defaultOptions)
            .into(view)
    }
    /**
     * Builds exactly the same request as the string loader above.
     */
    fun loaderBg(context: Context, imgUrl: String,view: ImageView) {
        Glide.with(context)
            .load(imgUrl)
            .apply(defaultOptions)
            .into(view)
    }

    fun loaderFile(context: Context, imgUrl: File, view: ImageView) {
        Glide.with(context)
            .load(imgUrl)
            .into(view)
    }

    /**
     * bitmapTransform sets rounded corners of radius pixels as the only transformation; the error
     * image set before apply survives the merge because requestOptions sets none, and no loading
     * placeholder is used.
     */
    fun loaderRound(context: Context,resId: Int, view: ImageView,radius :Int) {
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(radius))
                Glide.with(context)
            .load(resId)
            .error(R.mipmap.img_placeholder)
                    .apply(requestOptions)
            .into(view)

    }
    /**
     * The String, Uri and Bitmap avatar overloads all use avatarOptions, which shows
     * img_placeholder both while loading and on failure.
     */
    fun loaderAvatar(context: Context,  imgUrl: String,view: ImageView) {
        Glide.with(context)
            .load(imgUrl)
            .apply(avatarOptions)
            .into(view)
    }
    fun loaderAvatar(context: Context,  imgUrl: Uri,view: ImageView) {
        Glide.with(context)
            .load(imgUrl)
            .apply(avatarOptions)
            .into(view)
    }
    fun loaderAvatar(context: Context,  imgUrl: Bitmap,view: ImageView) {
        Glide.with(context)
            .load(imgUrl)
            .apply(avatarOptions)
            .into(view)
    }
    /**
     * No options are applied, and a failed load calls nothing because BitmapCallbackTarget leaves
     * failure unhandled.
     */
    fun loadImageBitmap(
        context: Context,
        imageUrl: String?,
        onGlideLoadListener: (Bitmap) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(BitmapCallbackTarget(onGlideLoadListener))
    }
    @JvmField
    val defaultOptions = RequestOptions()
        .transform(ImageTransformation())
        .placeholder(R.drawable.avatar_placeholder)
        .error(R.mipmap.avatar_error)
    @JvmField
    val avatarOptions = RequestOptions()
        .transform(ImageTransformation())
        .placeholder(R.mipmap.img_placeholder)
        .error(R.mipmap.img_placeholder)

    /**
     * The placeholder set after apply replaces the one from defaultOptions, so failId shows while
     * loading, and avatar_error still shows on failure.
     */
    fun loadImageBitmap(
        target: ImageView,
        imageUrl: String?,
        failId: Int,
        loadFinish: ImageLoadListener?
    ) {
        Glide.with(target.context)
            .asBitmap()
            .load(imageUrl)
            .apply(defaultOptions)
            .placeholder(failId)
            .into(LoadFinishTarget(loadFinish, target))

    }

    /**
     * Receives the bitmap after LoadFinishTarget has put it on the view.
     */
    interface ImageLoadListener {
        fun loadFinish(resource: Bitmap)
    }

    /**
     * Glide also calls setResource with null when a load starts, fails or is cleared, which is why
     * the listener is guarded; it fires only after the real bitmap is set.
     */
    class LoadFinishTarget(private val loadFinish: ImageLoadListener?, target: ImageView) : BitmapImageViewTarget(target) {
        override fun setResource(resource: Bitmap?) {
            super.setResource(resource)
            if (resource != null) loadFinish?.loadFinish(resource)
        }
    }

    /**
     * onLoadCleared does nothing, so the callback gets no signal when Glide later releases the
     * bitmap.
     */
    class BitmapCallbackTarget(private val onGlideLoadListener: (Bitmap) -> Unit) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onGlideLoadListener(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

}
