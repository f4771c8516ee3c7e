/*
 * Builds, on each get call, a stream that asks the update service for this package's update info.
 * Two chained steps then run on that stream: the first uses a StepHandler built from the manager,
 * the activity and forceUpdate, and the second uses a StepHandler that carries nextStep. The
 * update component is created lazily and shared through UpdateComponents. When the service has no
 * connection, an error is logged if PlayCore error logging is on, and the task fails immediately.
 */
package app.data2

import activity.RxResultProcessingActivity
import android.content.Context
import android.util.Log
import com.bumptech.glide.d_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import common.CompositeHandler
import contextual.ContextModule
import functions.Producer
import steps.StepHandler
import streamops.ChainOperator
import taskutil.TaskBridge
import updatedeps.ProviderHandle
import updateerrors.UpdateException
import updates.UpdateComponents
import updates.UpdateManager
import updates.UpdateRequest
import updates.UpdateService
import app.tasks.ComponentHolder

class AppUpdateChecker(
    val app: RxResultProcessingActivity, val forceUpdate: Boolean, val nextStep: ForegroundActivityResolver
) : Producer<Any> {

    override fun get(): Any {
        // Locking on the class means the shared ComponentHolder is created at most once, even
        // under concurrent calls, and every later call reuses UpdateComponents.component.
        val holder = synchronized(UpdateComponents::class.java) {
            if (UpdateComponents.component == null) {
                val applicationContext: Context? = app.applicationContext
                // Uses the activity itself as the context when applicationContext is null.
                val module = ContextModule(applicationContext ?: app, 4, false)
                UpdateComponents.component = ComponentHolder(module)
            }
            UpdateComponents.component
        }
        val manager = (holder.provider as ProviderHandle).provide() as UpdateManager
        val service = manager.service
        val packageName = manager.context.packageName
        val logger = UpdateService.logger
        val connection = service.connection
        val task: Task<*>
        // Without a connection the request is never posted, and the task fails at once with an
        // UpdateException carrying -9, the same code the error log prints.
        if (connection == null) {
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", CompositeHandler.format(logger.prefix, "onError(%d)", args))
            }
            task = Tasks.forException<Any>(UpdateException(-9, 0))
        } else {
            logger.log("requestUpdateInfo(%s)", packageName)
            val source = TaskCompletionSource<Any>()
            val request = UpdateRequest(service, source, packageName, source)
            val post = UpdateRequest(connection, source, source, request)
            connection.handler().post(post)
            // The returned task belongs to the completion source, so it finishes only when that
            // source is completed.
            task = source.task
        }
        val updateInfo = TaskBridge.toValueStream(task)
        val checked = d_2.q(ChainOperator(updateInfo, StepHandler(manager, app, forceUpdate), 0))
        return d_2.q(ChainOperator(checked, StepHandler(9, nextStep, forceUpdate), 1))
    }
}
