/*
 * Binding adapters that let layouts set an ImageView's picture from a drawable resource id, a URL
 * string or a content Uri. The URL and Uri adapters load through Glide. While loading they show a
 * spinning CircularProgressDrawable, and if loading fails they show the thumbnill drawable.
 */
package com.quametia.sync.di.binding

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.quametia.sync.R
import com.quametia.sync.utils.TempUtil
import kotlin.jvm.JvmStatic

object ImageViewBinding {
    /**
     * The drawable is resolved through ContextCompat, whereas setImageDrawableRes lets the
     * ImageView resolve the id itself.
     */
    @BindingAdapter("setImageInt")
    @JvmStatic
    fun setImageInt(
        imageView: ImageView,
        icon: Int
    ) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, icon))
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(imageView: ImageView, imgUrl: String?) {
        // A null URL skips Glide and shows the thumbnill drawable straight away, with no spinner.
        if (imgUrl != null) {
            val progressDrawable = CircularProgressDrawable(imageView.context)
            progressDrawable.strokeWidth = 5f
            progressDrawable.centerRadius = 30f
            progressDrawable.start()
            Glide.with(imageView.context)
                .load(imgUrl)
                .placeholder(progressDrawable)
                .error(R.drawable.thumbnill)
                .into(imageView)
        } else {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.thumbnill
                )
            )
        }

    }

    @BindingAdapter("loadImageUri")
    @JvmStatic
    fun loadImageUri(imageView: ImageView, uri: Uri) {
        val progressDrawable = CircularProgressDrawable(imageView.context)
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.start()
        // The Uri is first copied to a .jpg file by TempUtil, and Glide loads that file rather
        // than the Uri.
        val file = TempUtil.createCopy(imageView.context, uri, ".jpg")
        Log.e("loadImageUri: ", file.absolutePath)
        Glide.with(imageView.context)
            .load(file)
            .placeholder(progressDrawable)
            .error(R.drawable.thumbnill)
            .into(imageView)
    }

    @BindingAdapter("setImageDrawableRes")
    @JvmStatic
    fun setImageDrawableRes(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }
}
