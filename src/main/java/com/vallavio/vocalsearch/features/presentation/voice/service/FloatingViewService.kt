/*
 * Keeps a draggable bubble and a bottom-anchored trash strip on screen as overlay windows for as
 * long as the service lives. onCreate inflates both views, positions them, adds them to the
 * WindowManager and then attaches the touch listener to the bubble's image, and onDestroy removes
 * them. The inner listener and isCoveredByTrash share the bubble and trash views and bubbleParams.
 * A drag rewrites bubbleParams and relays out the bubble, a short press opens the voice screen,
 * and a release over the visible trash stops the service.
 */
package com.vallavio.vocalsearch.features.presentation.voice.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.vallavio.vocalsearch.features.presentation.voice.VoiceActivity
import io.mobitech.lockscreen.browser.R

class FloatingViewService : Service() {
    private lateinit var windowManager: WindowManager

    private var bubbleView: View? = null
    private var trashView: View? = null
    private var trashFrame: View? = null
    private var bubbleParams: WindowManager.LayoutParams? = null
    private var trashParams: WindowManager.LayoutParams? = null

    override fun onCreate() {
        super.onCreate()
        // Inflated with a null parent, so placement comes only from the WindowManager.LayoutParams
        // built below.
        bubbleView = LayoutInflater.from(this).inflate(R.layout.view_bubble, null)

        trashView = LayoutInflater.from(this).inflate(R.layout.view_trash, null)
        trashFrame = trashView?.findViewById(R.id.trashFrame)

        // FLAG_NOT_FOCUSABLE leaves key input with the windows behind the bubble, and
        // TYPE_APPLICATION_OVERLAY needs the overlay permission for addView to succeed.
        bubbleParams =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        // With TOP|START gravity, x and y are offsets from the top-left corner, which both the
        // drag arithmetic and the bottom-edge check in isCoveredByTrash rely on.
        bubbleParams!!.gravity = Gravity.TOP or Gravity.START
        bubbleParams!!.x = 0
        bubbleParams!!.y = 100

        trashParams =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        trashParams!!.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        trashParams!!.x = 0
        trashParams!!.y = 0

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager.addView(bubbleView, bubbleParams)
        windowManager.addView(trashView, trashParams)

        bubbleView?.findViewById<View>(R.id.imageView)?.setOnTouchListener(
            FloatingTouchListener()
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (bubbleView != null) windowManager.removeView(bubbleView)
        if (trashView != null) windowManager.removeView(trashView)
    }

    inner class FloatingTouchListener : View.OnTouchListener {
        /**
         * The bubble position and raw finger point are captured at ACTION_DOWN. MOVE adds the
         * finger's raw delta to them: from x=0, a down at rawX 50 and a move to rawX 170 give
         * x=120.
         */
        private var initialX = 0
        private var initialY = 0
        private var touchX = 0f
        private var touchY = 0f
        private var touchDownTime = 0L

        override fun onTouch(view: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownTime = System.currentTimeMillis()
                    initialX = bubbleParams?.x ?: 0
                    initialY = bubbleParams?.y ?: 0
                    touchX = event.rawX
                    touchY = event.rawY
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    // Only elapsed time is checked, so any release within 300 ms of the down, even
                    // after a small drag, launches VoiceActivity.
                    if ((System.currentTimeMillis() - touchDownTime) < 300) {
                        val pendingIntent =
                            Intent(
                                applicationContext,
                                VoiceActivity::class.java
                            ).let { intent ->
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_FROM_BACKGROUND

                                PendingIntent.getActivity(applicationContext, 0, intent, 0)
                            }

                        pendingIntent.send()
                    }

                    // This check must run before the trash is hidden, since isCoveredByTrash
                    // returns false whenever the trash view is not visible.
                    val isCoveredByTrash: Boolean = this@FloatingViewService.isCoveredByTrash()
                    if (isCoveredByTrash) stopSelf()

                    trashView?.visibility = View.GONE
                    return false
                }

                MotionEvent.ACTION_MOVE -> {
                    bubbleParams?.x = initialX + (event.rawX - touchX).toInt()
                    bubbleParams?.y = initialY + (event.rawY - touchY).toInt()

                    // The trash appears only once a drag outlasts the tap window, so quick taps
                    // never show it.
                    if ((System.currentTimeMillis() - touchDownTime) > 300) {
                        trashView?.visibility = View.VISIBLE
                    }

                    windowManager.updateViewLayout(bubbleView, bubbleParams)

                    return true
                }
            }
            return false
        }
    }

    // Whether the bubble was released over the visible trash area at the bottom of the screen.
    private fun isCoveredByTrash(): Boolean {
        val bubble = bubbleView!!
        if (trashView != null && trashView!!.visibility == View.VISIBLE) {
            if (trashFrame != null) {
                val trashHeight = trashFrame!!.measuredHeight
                val bubbleHeight = bubble.measuredHeight
                val bubbleY = (bubbleParams?.y) ?: 0
                val bubbleBottom = bubbleY + bubbleHeight

                val displayMetrics = DisplayMetrics()
                val windowManager =
                    applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)

                val screenHeight = displayMetrics.heightPixels
                // Raw pixels compared: with screen height 2000 and a trash 200 tall, a 150-tall
                // bubble at y 1700 reaches 1850 and counts as covered, while at y 1600 it reaches
                // 1750 and does not.
                return bubbleBottom >= (screenHeight - trashHeight)
            }
        } else return false

        // Reached only when the trash is visible but trashFrame is null, which is treated as
        // covered.
        return true
    }

    companion object
}
