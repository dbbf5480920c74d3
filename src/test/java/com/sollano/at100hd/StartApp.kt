package com.sollano.at100hd

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The app's start (README): the API stand-in, then MainActivity under Robolectric until the movies
 * home screen is filled, and a screenshot of it in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = launchMain()
        val list = activity.findViewById<RecyclerView>(R.id.categoryList)
        waitUntil(30_000) { (list.adapter?.itemCount ?: 0) >= 3 }
        repeat(20) { waitUntil { true }; Thread.sleep(50) } // lets the images load
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        FileOutputStream("target/start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
