/*
 * Draws an onboarding illustration driven by ViewPager scroll events. onPageScrolled stores the
 * current page and the scroll fraction as a 0 to 100 offset and invalidates the view, and onDraw
 * places the bubble, attachment and paper-clip bitmaps from those two values. The bitmaps are
 * decoded at construction and rescaled once, on the first draw, to the canvas width. A settled
 * page selection is forwarded to a TabListener.
 */
package com.melrazo.benjohnson.tootootandroid.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.melrazo.benjohnson.tootootandroid.mvp.tab.TabListener
import com.melrazo.educationtwo.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class OnBoardingView(context: Context?, attrs : AttributeSet?) : View(context, attrs), ViewPager.OnPageChangeListener{

    /**
     * Lateinit, so onPageSelected throws if setPageChangesListener has not been called first.
     */
    private lateinit var pageChangesListener: TabListener

    private var pageIndex : Int = 0
    private var scaled : Boolean = false
    /**
     * Scroll progress through the current page as a percentage: 0 when settled, approaching 100
     * just before the next page.
     */
    private var scrollOffset : Float = 0f
    private var canvas: Canvas? = null
    /**
     * Decoded at resource size; each is replaced by a scaled copy on the first draw.
     */
    private var topBubble = BitmapFactory.decodeResource(resources,R.drawable.img_ob_top_bubble)
    private var attachment = BitmapFactory.decodeResource(resources,R.drawable.img_ob_attatchment)
    private var bottomBubble = BitmapFactory.decodeResource(resources,R.drawable.img_ob_bottom_bubble)
    private var paperClip = BitmapFactory.decodeResource(resources,R.drawable.img_ob_paperclip)
    private var bottomPaperClip = BitmapFactory.decodeResource(resources,R.drawable.img_ob_paperclip_bottom)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        // Scaling happens against the first canvas only, so a later size change keeps the first
        // sizes.
        if (!scaled) {
            // Bubbles become a third of the canvas width, the attachment half the top bubble, and
            // the paper clip a third of the attachment's width in height; a 1080 px canvas gives
            // 360, 180 and 60 px.
            val topScale: Float = (canvas.width / 3f) / topBubble.width
            topBubble = Bitmap.createScaledBitmap(topBubble, (topBubble.width * topScale).toInt(), (topBubble.height * topScale).toInt(), false)
            val attachmentScale = (topBubble.width / 2f) / attachment.width
            attachment = Bitmap.createScaledBitmap(attachment, (attachment.width * attachmentScale).toInt(), (attachment.height * attachmentScale).toInt(), false)
            val bottomBubbleScale = (canvas.width / 3f) / bottomBubble.width
            bottomBubble = Bitmap.createScaledBitmap(bottomBubble, (bottomBubble.width * bottomBubbleScale).toInt(), (bottomBubble.height * bottomBubbleScale).toInt(), false)
            val paperClipScale = (attachment.width / 3F) / paperClip.height
            paperClip = Bitmap.createScaledBitmap(paperClip, (paperClip.width * paperClipScale).toInt(), (paperClip.height * paperClipScale).toInt(), false)
            bottomPaperClip = Bitmap.createScaledBitmap(bottomPaperClip, (bottomPaperClip.width * paperClipScale).toInt(), (bottomPaperClip.height * paperClipScale).toInt(), false)
            scaled = true
        }
        if (pageIndex == 0) {
            val topBubbleX = (canvas.width / 2 - topBubble.width / 2)
            val topBubbleY = (canvas.height / 2)
            val attachmentX = canvas.width / 2 - attachment.width / 4
            val attachmentY = canvas.height / 2 - attachment.height / 4
            // The bracket reduces to attachment.height, integer-divided by 40 before scaling; a
            // 240 px attachment rises 6 px per offset point and is fully out at offset 40.
            val attachmentHeight: Float = (canvas.height/2 - (canvas.height/2 - attachment.height))/40 * scrollOffset
            val paperClipStep : Int = (attachment.width/2)/100
            val paperClipStartX : Float = canvas.width/2 +(attachment.width/2).toFloat()
            val paperClipEndX : Float = (canvas.width/2 + topBubble.width/2).toFloat()
            // The clip slides from half an attachment width to half a top-bubble width right of
            // centre; with 180 and 360 px that is 90 to 180 px, 0.9 px per point.
            val paperClipRange : Float = (paperClipEndX-paperClipStartX)/100
            val paperClipX = paperClipStartX + paperClipRange * scrollOffset
            if (scrollOffset <= 50) {
                // the attachment rises out of the top bubble until it sits fully above it
                val attachmentAnimationHeight = if (attachmentHeight >= canvas.height/2 - (canvas.height/2 - attachment.height)) {
                    canvas.drawBitmap(attachment, attachmentX.toFloat(), topBubbleY.toFloat() - attachment.height, null)
                    topBubbleY.toFloat() - attachment.height
                } else {
                    canvas.drawBitmap(attachment, attachmentX.toFloat(), topBubbleY - attachmentHeight, null)
                    topBubbleY - attachmentHeight
                }
                canvas.drawBitmap(paperClip, paperClipX, attachmentAnimationHeight, null)
                // Drawn after the attachment and clip so the bubble hides whatever has not yet
                // risen above its top edge.
                canvas.drawBitmap(topBubble, topBubbleX.toFloat(), topBubbleY.toFloat(), null)
            } else {
                // Negative, so the attachment sinks: a 240 px attachment moves (60 − 240) / 40 =
                // −4.5 px per point past 50, reaching attachmentY at offset 90.
                val secondAttachmentHeight : Float = ((topBubbleY - attachmentY).toFloat() - attachment.height)/40 * (scrollOffset - 50)
                // Simplifies to topBubbleY − attachment.height − secondAttachmentHeight, the same
                // top used for the clip and the draw below.
                val attachmentTop = topBubbleY.toFloat() - (topBubbleY - (topBubbleY - attachment.height)) - secondAttachmentHeight
                // Mirrors paperClipX: both give the midpoint at offset 50, so the clip turns
                // without a jump and is back at its start by offset 100.
                val paperClipReturnX = paperClipEndX - paperClipRange * scrollOffset
                var movingBottomPaperClip = topBubbleY.toFloat() - attachment.height - secondAttachmentHeight
                // the paper clip stops once it reaches its resting place above the middle
                if (movingBottomPaperClip >= canvas.height/2 - paperClip.height/3) {
                    movingBottomPaperClip = (canvas.height/2).toFloat() - paperClip.height/3
                }
                canvas.drawBitmap(paperClip, paperClipReturnX, movingBottomPaperClip, null)
                // From here the bubble is drawn before the attachment, so the attachment sits in
                // front of it.
                canvas.drawBitmap(topBubble, topBubbleX.toFloat(),
                        topBubbleY.toFloat(),
                        null)
                // Once the sinking attachment reaches a quarter height above the middle it is
                // pinned there.
                if (attachmentTop >= attachmentY) {
                    canvas.drawBitmap(attachment, (canvas.width/2).toFloat() - attachment.width/4, attachmentY.toFloat(), null)
                } else {
                    canvas.drawBitmap(attachment, attachmentX.toFloat(), topBubbleY.toFloat() - attachment.height - secondAttachmentHeight, null)
                }
                // Drawn last, shifted an eighth of the clip size, so it lies over the attachment.
                canvas.drawBitmap(bottomPaperClip, paperClipReturnX + paperClip.width/8, movingBottomPaperClip + paperClip.height/8, null)
            }
        } else if (pageIndex == 1) {
            // The whole page 0 resting layout rises by 1.1 bubble heights during the first half,
            // then holds; a 200 px bubble moves 4.4 px per point, 220 px by offset 50.
            val dist = topBubble.height*1.1f/50 * scrollOffset
            val actualDist = if (scrollOffset < 50) {
                dist
            } else {
                topBubble.height*1.1f
            }
            // These four draws repeat page 0's final layout, the clip at its start x and clamped
            // y, shifted up by actualDist.
            canvas.drawBitmap(paperClip,(canvas.width/2 + attachment.width/2).toFloat(), canvas.height/2 - paperClip.height/3 - actualDist, null)
            canvas.drawBitmap(topBubble,(canvas.width/2 - topBubble.width/2).toFloat(), canvas.height/2f- actualDist, null)
            canvas.drawBitmap(attachment, (canvas.width/2 - attachment.width/4).toFloat(), canvas.height/2 - attachment.height/4 - actualDist, null)
            canvas.drawBitmap(bottomPaperClip,(canvas.width/2 + attachment.width/2 + paperClip.width/7).toFloat(), canvas.height/2 - paperClip.height/3 + paperClip.height/7 - actualDist, null)
            // Slides in from the left: x is −width at offset 0 and centred at 100; with a 1080 px
            // canvas and 360 px bubble it moves 7.2 px per point to x = 360.
            canvas.drawBitmap(bottomBubble,-bottomBubble.width.toFloat() + ((canvas.width/2 - bottomBubble.width/2).toFloat() + bottomBubble.width)/100f*scrollOffset, canvas.height/2f, null)
        } else if (pageIndex == 2) {
            // The settled layout: page 1 at its end, everything raised by 1.1 bubble heights and
            // the bottom bubble centred.
            canvas.drawBitmap(paperClip,(canvas.width/2 + attachment.width/2).toFloat() , canvas.height/2 - paperClip.height/3 - topBubble.height*1.1f, null)
            canvas.drawBitmap(topBubble,(canvas.width/2 - topBubble.width/2).toFloat(), canvas.height/2f - topBubble.height*1.1f, null)
            canvas.drawBitmap(attachment, (canvas.width/2 - attachment.width/4).toFloat(), canvas.height/2 - attachment.height/4 - topBubble.height*1.1f, null)
            canvas.drawBitmap(bottomPaperClip,(canvas.width/2 + attachment.width/2 + paperClip.width/7).toFloat(), canvas.height/2 - paperClip.height/3 + paperClip.height/7 - topBubble.height*1.1f, null)
            canvas.drawBitmap(bottomBubble, (canvas.width/2 - bottomBubble.width/2).toFloat(), canvas.height/2f, null)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * position is the left page of the scroll and positionOffset runs from 0 to 1.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        pageIndex = position
        // Locale.US fixes the decimal separator as a dot so toFloat can parse it; 0.123456 becomes
        // "0.12346", an offset of 12.346.
        val decimalFormat = DecimalFormat("0.#####", DecimalFormatSymbols(Locale.US))
        decimalFormat.maximumFractionDigits = 5
        try {
            val formattedString: String = decimalFormat.format(positionOffset)
            scrollOffset = formattedString.toFloat() * 100
        } catch (e: Exception) {
            e.printStackTrace()
        }
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        pageChangesListener.onTabSelected(position)
    }

    fun setPageChangesListener(activity: TabListener) {
        pageChangesListener = activity
    }
}
