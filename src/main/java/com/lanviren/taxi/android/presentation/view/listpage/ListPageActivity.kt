/*
 * Hosts a Compose screen: onCreate sets the compose_view_holder layout, fills its ComposeView and
 * gives the action holder DispatchTask 10. Page-change events reach DispatchRunnable 5 on the UI
 * thread.
 */
package com.lanviren.taxi.android.presentation.view.listpage

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.itsmyride.passenger.R
import app.stream.DispatchRunnable
import layouts.LayoutUtils
import pageevents.PageChangeListener
import app.model.value.ConfigValue
import app.listpage.state.ListPageState
import bottomsheet.ActivityPresenter
import app.tasks4.DispatchTask
import app.dispatch3.MultiStepFunction
import lambdas.ComposableLambdas

class ListPageActivity : ActivityPresenter(), PageChangeListener {

    override fun onPageChanged(event: Any) {
        // Throws ClassCastException for any event that is not a ConfigValue.
        val value = event as ConfigValue
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise.
        this@ListPageActivity.runOnUiThread(DispatchRunnable(5, this, value))
    }

    val pageState = mutableStateOf<ListPageState?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LayoutUtils.setContentLayout(this, R.layout.compose_view_holder)
        // Step 11 of MultiStepFunction is this screen's content.
        ComposableLambdas.setContent(findViewById<ComposeView>(R.id.compose_view)!!, 871356393, MultiStepFunction(this, 11))
        getActionHolder().action = DispatchTask(this, 10)
    }

}
