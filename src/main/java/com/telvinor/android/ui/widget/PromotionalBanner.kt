/*
 * Shows a promotional banner with a title, body, optional underlined footer and optional close
 * button, and slides it open or shut by animating its layout height. Content setters write
 * straight into the inflated binding and keep the last value in a backing field. show() and
 * dismiss() each build a height animator through slideAnimator(), which pushes every frame into
 * the layout params through setHeight(). dismiss() keeps its animator in dismissAnimator so a
 * later show() can cancel it mid-collapse. Both animations need the banner to already have layout
 * params, which it gets when added to a parent.
 */
package com.telvinor.android.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvinor.android.ui.databinding.PromotionBannerBinding

class PromotionalBanner @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated without a parent and attached in init; it is declared before the content properties
     * because their initial values read from it.
     */
    private val binding: PromotionBannerBinding = PromotionBannerBinding.inflate(LayoutInflater.from(context))

    /**
     * Shared length, in milliseconds, of both the expand and the collapse animation.
     */
    private val ANIMATION_DURATION: Long = 250

    /** The collapse started by dismiss(), which show() cancels while it runs. */
    private var dismissAnimator: ValueAnimator? = null

    init {
        addView(binding.root)
    }

    fun setBackground(drawable: Int) {
        binding.promotionLayout.setBackgroundResource(drawable)
    }

    fun setLogo(drawable: Int) {
        binding.promotionLogo.setBackgroundResource(drawable)
    }

    /**
     * A null color leaves the background unchanged; a non-null string goes through
     * Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
     */
    fun setBackgroundColor(color: String?) {
        color?.let {
            binding.promotionLayout.setBackgroundColor(Color.parseColor(it))
        }
    }

    /**
     * Starts as the text already in the inflated layout; the setter updates the view first, then
     * the field.
     */
    var title: CharSequence = binding.promotionHeader.text
        set(value) {
            binding.promotionHeader.text = value
            field = value
        }

    var body: CharSequence = binding.promotionBody.text
        set(value) {
            binding.promotionBody.text = value
            field = value
        }

    var footer: CharSequence? = binding.promotionFooter.text
        set(value) {
            // Null hides the footer view and leaves its old text in place; any other value is
            // underlined from index 0 to its full length and shown.
            if (value == null) {
                binding.promotionFooter.visibility = View.GONE
            } else {
                val footer = SpannableString(value)
                footer.setSpan(UnderlineSpan(), 0, footer.length, 0)
                binding.promotionFooter.visibility = View.VISIBLE
                binding.promotionFooter.text = footer
            }
            field = value
        }

    /**
     * Starts from the close button's visibility in the layout; true shows the button, false
     * removes it from layout with GONE.
     */
    var dismissable: Boolean = binding.closeBanner.visibility == View.VISIBLE
        set(value) {
            binding.closeBanner.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    fun setExpandAction(listener: OnClickListener? = null) {
        setAction(binding.promotionLayout, listener)
    }

    fun setCloseAction(listener: OnClickListener? = null) {
        setAction(binding.closeBanner, listener)
    }

    /**
     * A null listener returns early, so any listener set before stays attached to the view.
     */
    private fun setAction(viewReference: View, listener: OnClickListener?) {
        listener?.let {
            viewReference.setOnClickListener(listener)
        }
    }

    /**
     * Does nothing when already visible, unless a collapse is still running: that one is cancelled
     * (its end hides the banner) and the banner grows again. Otherwise it measures the content at
     * the current width with unbounded height to get the target. For example, a measuredHeight of
     * 180 px animates 0 → 180 over 250 ms.
     */
    fun show() {
        if (visibility == View.VISIBLE && dismissAnimator?.isRunning != true) {
            return
        }
        // Cancelling fires the collapse's end listener, which sets GONE, so this must come before
        // visibility is set back to VISIBLE below.
        dismissAnimator?.cancel()

        visibility = View.VISIBLE
        // Measures at the laid-out width with unbounded height so that measuredHeight is the full
        // content height, the animation target.
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)

        val slideAnimator = slideAnimator(0, measuredHeight)

        slideAnimator.interpolator = FastOutSlowInInterpolator()

        slideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Back to WRAP_CONTENT after growing, so later content changes resize the banner
                // instead of keeping the fixed pixel height from the last frame.
                val layoutParams = layoutParams
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                setLayoutParams(layoutParams)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        slideAnimator.duration = ANIMATION_DURATION
        slideAnimator.start()
    }

    fun dismiss() {
        // Collapses from the current on-screen height to 0, for example 180 px down to 0 over 250
        // ms, and is stored so show() can cancel it.
        val slideAnimator = slideAnimator(height, 0)
        dismissAnimator = slideAnimator

        slideAnimator.interpolator = FastOutSlowInInterpolator()

        slideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Hides only once the height has reached 0 or the collapse has been cancelled.
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })

        slideAnimator.duration = ANIMATION_DURATION
        slideAnimator.start()
    }

    /**
     * Interpolates integers between start and end and applies each frame's value as the layout
     * height.
     */
    private fun slideAnimator(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)

        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            setHeight(value)
        }
        return animator
    }

    /**
     * Assigning the params back, rather than only editing them, requests a new layout with the
     * changed height.
     */
    private fun setHeight(height: Int) {
        val layoutParams = layoutParams
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }
}
