/*
 * Robolectric tests for three parts of the UI utility library. The first is a combined
 * RecyclerView adapter built from two simple builders. The second is the Rx3 wrapper around
 * activity results. The third is the annotation that styles the system bars. Because the
 * RecyclerView has no window, it is measured and laid out by hand before each child's text is
 * read. The main looper is idled so that a delivered activity result reaches the test observer.
 */
package com.almero.tuiutils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almero.tuiutils.actresult.startActivityResultRx3
import com.almero.tuiutils.adapter.DataBinder
import com.almero.tuiutils.adapter.DataSource
import com.almero.tuiutils.adapter.DataSourceParent
import com.almero.tuiutils.adapter.ItemViewCreator
import com.almero.tuiutils.adapter.impl.builders.SimpleAdapterBuilderImpl
import com.almero.tuiutils.adapter.impl.builders.plus
import com.almero.tuiutils.systembar.AutoApplySystemBarAnnotation
import com.almero.tuiutils.systembar.annotation.SystemBarStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The last test checks what these values give on both bars: a white colour with light-appearance
 * flags set.
 */
@SystemBarStyle(statusBarThemeStyle = 1, navigationBarThemeStyle = 1)
class StyledActivity : Activity()

/** One text item per element: creator, source and binder of a simple builder. */
class TextPart<T> : ItemViewCreator<T>, DataSource<T>, DataBinder<T> {
    /**
     * Both start null and are filled in when the builder and adapter take this part; the test
     * reads dataSourceParent with !!, so it must be set once build() returns.
     */
    override var attachedRecyclerView: RecyclerView? = null
    override var dataSourceParent: DataSourceParent<T>? = null
    override fun createItemView(parent: ViewGroup, itemViewType: Int): View = TextView(parent.context)
    override fun getItemViewType(positionInDataSource: Int, data: T): Int? = null
    override fun bindData(positionInDataSource: Int, data: T, itemView: View) {
        (itemView as TextView).text = data.toString()
    }
    /**
     * One object serves as creator, source and binder, so the adapter calls back into this part
     * for all three roles.
     */
    fun builder() = SimpleAdapterBuilderImpl(this, this, this)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TuiUtilsTest {

    /**
     * Laying out at a fixed 500 by 5000 pixels gives the list room to create a child for every
     * test item, so the children read back are the full list in display order.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 500, 5000)
        return (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun combinedAdapterShowsChildListsInOrderAndUpdates() {
        val words = TextPart<String>()
        val numbers = TextPart<Int>()
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = (words.builder() + numbers.builder()).build()
        // Numbers are submitted before words, yet the list shows words first: order follows the
        // builders in the + expression, not the order of submission.
        numbers.dataSourceParent!!.requestSubmitDataList(numbers, listOf(1, 2), null)
        words.dataSourceParent!!.requestSubmitDataList(words, listOf("a", "b"), null)
        assertEquals(listOf("a", "b", "1", "2"), rv.texts())

        var done = false
        // The callback has already run when the call returns, and replacing the first list with
        // one item shifts the second list up without changing it.
        words.dataSourceParent!!.requestSubmitDataList(words, listOf("c"), Runnable { done = true })
        assertTrue(done)
        assertEquals(listOf("c", "1", "2"), rv.texts())
    }

    @Test
    fun startActivityResultRx3DeliversTheResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val request = Intent("test.PICK")
        val observer = activity.startActivityResultRx3(request).test()
        // The shadow answers the same request intent the wrapper launched; idling the main looper
        // then lets the result reach the observer as a (code, data) pair.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("k", "v"))
        shadowOf(Looper.getMainLooper()).idle()
        observer.assertValue { (code, data) -> code == Activity.RESULT_OK && data?.getStringExtra("k") == "v" }
    }

    @Test
    fun annotatedActivityGetsItsBarsStyled() {
        // Must run before the activity is built so that the annotation is applied while the
        // activity is created.
        AutoApplySystemBarAnnotation.init(RuntimeEnvironment.getApplication())
        val window = Robolectric.buildActivity(StyledActivity::class.java).create().get().window
        assertEquals(Color.WHITE, window.statusBarColor)
        assertEquals(Color.WHITE, window.navigationBarColor)
        WindowCompat.getInsetsController(window, window.decorView).run {
            assertTrue(isAppearanceLightStatusBars && isAppearanceLightNavigationBars)
        }
    }
}
