/*
 * Serves two screens, with the constructor used fixing both kind and the target's type. For kind
 * 0, a page asking for video capture gets it at once when the camera status check returns 1;
 * otherwise the runtime permission is requested, and the request is later granted or denied
 * through PermissionResponder callbacks. Requests for other resources, and all requests under kind
 * 1, go to the default handler. Kind 1 instead mirrors page load progress into the activity's
 * progress bar.
 */
package app.ui5
import app.ui5.PermissionResponder as PermissionRequestCallback

import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import app.tasks2.DispatchRunnable
import app.dispatch5.PermissionRequester
import app.dispatch5.PermissionType

/**
 * Kind 0 grants camera access to web pages through [PermissionRequester];
 * kind 1 shows page loading progress in [FinancialConnectionsSheetLiteActivity].
 */
class WebPermissionChromeClient private constructor(val kind: Int, val target: Any) :
    WebChromeClient() {

    constructor(permissionsManager: PermissionRequester) : this(0, permissionsManager)
    constructor(activity: FinancialConnectionsSheetLiteActivity) : this(1, activity)

    override fun onPermissionRequest(request: PermissionRequest) {
        when (kind) {
            0 -> (target as PermissionRequester).apply {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE in request.resources) {
                    val type = PermissionType.CAMERA
                    // Only video capture is granted, even if the page asked for other resources in
                    // the same request.
                    if (checkStatus(type) == 1) {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    } else {
                        // The grant runnable uses responder 0, while both result handlers share
                        // responder 1, each built with its own index.
                        val grantCallback = PermissionRequestCallback(request, 0)
                        val denyCallback = PermissionRequestCallback(request, 1)
                        requestPermission(
                            type,
                            DispatchRunnable(grantCallback, 25),
                            PermissionResultHandler(denyCallback, 0),
                            PermissionResultHandler(denyCallback, 1))
                    }
                } else {
                    // The default WebChromeClient implementation denies the request.
                    super.onPermissionRequest(request)
                }
            }
            else -> {
                super.onPermissionRequest(request)
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            1 -> (target as FinancialConnectionsSheetLiteActivity).apply {
                // Progress below 100 shows the bar; for example, 42 shows it at 42, and 100
                // removes it from layout with GONE.
                progressBar.visibility = if (newProgress < 100) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                progressBar.progress = newProgress
            }
            else -> {
                super.onProgressChanged(view, newProgress)
            }
        }
    }
}
