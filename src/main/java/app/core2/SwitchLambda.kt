/*
 * One Function1 class packs many unrelated one-argument lambdas: the constructor stores an integer
 * kind and one captured object, and invoke switches on kind to pick the body. Each branch casts
 * captured and the argument p to the types it needs, so the kind and argument must match or a
 * ClassCastException is thrown. Branches share no state with each other; each reads or changes
 * only its captured object and p. The largest branch, kind 15, works out border geometry from a
 * BorderNode and reuses paths, bitmaps and draw scopes cached on that node across calls.
 */
package app.core2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.collection.MutableObjectIntMap as ObjectIntCounts
import border.BorderCache
import border.BorderNode
import border.ImageBorderDraw
import border.RectBorderDraw
import border.RoundRectBorderDraw
import app.consumers.ValueCallback
import app.camera.CameraSession
import camera.LensSelector
import cameraprovider.CameraLookup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.r_2
import com.stripe.android.view.PaymentAuthWebViewActivity
import corners.CornerMath
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import diagnostics.InternalErrors
import drawcache.CacheScope
import drawing.DrawTarget
import drawing.FillStyle
import drawing.OffscreenDrawScope
import drawing.StrokeStyle
import drawlambdas.DrawLambda
import effects.EffectSourceNode
import effects.EffectTargetNode
import errorhandling.ErrorPresenter
import errors.MissingBranchException as NoBranchError
import errors.AppException
import filters.FilterNode
import geometry.PackedOffset
import androidx.compose.ui.geometry.RoundRect as RoundedRect
import geometry.SizeMath
import graphics.AndroidCanvasWrapper
import graphics.BitmapConfig
import graphics.Colors
import graphics.GenericOutline
import graphics.GraphicsUtil
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.ShapePath
import graphics.TintFilter
import hosting.ActivityTracker
import inject.InstanceProvider
import kotlinx.serialization.json.JsonElement as JsonNode
import jsontree.TreeEncoder
import layoutcoords.NodeCoordinates
import paging.LayoutSnapshot
import paging.PagerScroller
import pointer.ScrollLogic
import pointer.ScrollableNode
import pointer.ValueListener
import prefs.MutablePrefs
import prefs.PrefKey
import routing.HostWrapper
import screens.ScreenHost
import serialinternal.GeneratedDescriptor
import serial.SingletonSerializer
import sizes.IntSizes
import snapshot.StateObserver
import state.AnimatedValue
import state.AnimationDefaults
import state.DrawContentLambda
import state.EffectHandle
import state.EffectOwner
import tracking.EventLogger
import app.transform.Transformer
import units.Dps
import usage.DailyUsageStore

// Merged lambda class: kind selects the lambda body, captured holds its captured value.
class SwitchLambda : Function1<Any?, Any?> {
  /**
   * Chooses the branch in invoke; values 0 to 27 each have their own branch, and any other value
   * falls into the final else branch.
   */
  @JvmField val kind: Int
  /**
   * Typed only as Any? and cast inside each branch, so one field can hold a callback, a node, a
   * collection or an array depending on kind.
   */
  @JvmField val captured: Any?

  constructor(callback: ValueCallback, owner: CameraOwner) {
    // This constructor always builds kind 2, the camera-availability check, and stores only the
    // callback.
    kind = 2
    captured = callback
  }

  /**
   * Branches that only have side effects return Unit, kind 10 returns null, and the rest return
   * the value the caller consumes, such as a wrapper, a string, a drawable or a Boolean.
   */
  override operator fun invoke(p: Any?): Any? =
    when (kind) {
      0 -> {
        // Forwards the session to another SwitchLambda and throws away its result.
        val inner = captured as SwitchLambda
        inner.invoke(p as CameraSession)
        Unit
      }
      1 -> {
        val callback = captured as ValueCallback
        callback.invoke((p as CameraSession).getCamera().getInfo())
        Unit
      }
      2 -> {
        val callback = captured as ValueCallback
        val lookup = p as CameraLookup
        val hasBothCameras: Boolean
        // Reports true only when both the default back and front lenses are present; when there is
        // no back lens, the front lens is never queried.
        if (lookup.hasCamera(LensSelector.DEFAULT_BACK_CAMERA)) {
          hasBothCameras = lookup.hasCamera(LensSelector.DEFAULT_FRONT_CAMERA)
        } else {
          hasBothCameras = false
        }
        callback.invoke(hasBothCameras)
        Unit
      }
      3 -> {
        val provider = captured as InstanceProvider
        val host = p as ScreenHost
        // Prefers the activity that the tracker currently holds and falls back to wrapping the
        // screen host when no activity is tracked.
        val activity = (provider.get() as ActivityTracker).currentActivity
        if (activity != null) HostWrapper(activity) else HostWrapper(host)
      }
      4 -> {
        val message = captured as r_2
        val firebaseAnalytics = p as FirebaseAnalytics
        val data = message.g()
        val extras = message.a_3
        // Silent pushes carry a push_tag entry, and every event logged for them gets the separate
        // silent prefix.
        val prefix = if (data.containsKey("push_tag")) "DEV_FCM_Silent_" else "DEV_FCM_"
        EventLogger.log(firebaseAnalytics, prefix, "Received")
        val now = System.currentTimeMillis()
        val sentTime = extras.get("google.sent_time")
        // The sent time can arrive as a Long or as a String; a missing or unparsable value becomes
        // 0.
        val sentTimeMs: Long = if (sentTime is Long) {
          sentTime
        } else if (sentTime is String) {
          try {
            java.lang.Long.parseLong(sentTime)
          } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Invalid sent time: $sentTime")
            0L
          }
        } else {
          0L
        }
        val delayMs = now - sentTimeMs
        // Deliveries under one second log nothing. Above that, each bucket is named by its lower
        // bound: a 2500 ms delay passes the 2000 check and fails the 3000 check, so it logs
        // Throttled_2_sec.
        if (delayMs >= 1000L) {
          when {
            delayMs < 2000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_1_sec") }
            delayMs < 3000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_2_sec") }
            delayMs < 5000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_3_sec") }
            delayMs < 7000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_5_sec") }
            delayMs < 10000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_7_sec") }
            delayMs < 15000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_10_sec") }
            delayMs < 60000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_15_sec") }
            delayMs < 180000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_1_min") }
            delayMs < 600000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_3_min") }
            delayMs < 1800000L -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_10_min") }
            else -> { EventLogger.log(firebaseAnalytics, prefix, "Throttled_30_min") }
          }
        }
        var deliveredValue = extras.getString("google.delivered_priority")
        val deliveredRank: Int
        // When the priority_reduced flag is set and no delivered priority is given, the delivered
        // rank is the same as normal, which is 2.
        if (deliveredValue == null && "1" == extras.getString("google.priority_reduced")) {
          deliveredRank = 2
        } else {
          if (deliveredValue == null) {
            deliveredValue = extras.getString("google.priority")
          }
          // Ranks are high = 1, normal = 2 and anything else, null included, = 0. For example,
          // original "normal" (2) and delivered unknown (0) give 0 < 2, so Deprioritized is
          // logged.
          deliveredRank = if ("high" == deliveredValue) 1 else if ("normal" != deliveredValue) 0 else 2
        }
        val originalValue = extras.getString("google.original_priority") ?: extras.getString("google.priority")
        val originalRank = if ("high" == originalValue) 1 else if ("normal" != originalValue) 0 else 2
        if (deliveredRank < originalRank) {
          EventLogger.log(firebaseAnalytics, prefix, "Deprioritized")
        }
        Unit
      }
      5 -> {
        val serializer = captured as SingletonSerializer
        val builder = p as DescriptorBuilder
        // Copies the serializer's annotations onto the descriptor being built.
        builder.annotations = serializer.annotations
        Unit
      }
      6 -> {
        val descriptor = captured as GeneratedDescriptor
        val index = p as Int
        // Produces text of the form "name: serialName", for example "id: kotlin.Int" for an Int
        // element at that index.
        descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName()
      }
      7 -> {
        val listener = captured as ValueListener
        val converter = AnimationDefaults.converter
        val animated = p as AnimatedValue
        @Suppress("UNCHECKED_CAST")
        listener.invoke(animated.valueState.getValue(), (converter.toTarget as Function1<Any?, Any?>).invoke(animated.rawValue))
        Unit
      }
      8 -> EffectHandle(captured as EffectOwner, 0)
      9 -> {
        val encoder = captured as TreeEncoder
        val node = p as JsonNode
        // Stores the element under the tag at the top of the encoder's stack; List.last throws
        // when the stack is empty.
        encoder.putElement(node, encoder.tagStack.last() as String)
        Unit
      }
      10 -> {
        val store = captured as DailyUsageStore
        val prefs = p as MutablePrefs
        val countKey = DailyUsageStore.COUNT_KEY
        var activeCount = 0L
        // Only Set-valued entries are touched. A set that contains today's formatted day is cut
        // down to just today and counted; any other set is removed.
        for (entry in prefs.asMap().entries) {
          if (entry.value is Set<*>) {
            val key = entry.key as PrefKey
            @Suppress("UNCHECKED_CAST")
            val value = entry.value as Set<Any?>
            // Today is formatted again for each entry, so one run can use two different day
            // strings if it crosses midnight.
            val today = store.formatDay(System.currentTimeMillis())
            if (value.contains(today)) {
              prefs.set(key, java.util.Set.of(today))
              activeCount += 1L
              continue
            }
            prefs.remove(key)
          }
        }
        // The count key is stored only when at least one set is still active, which keeps a zero
        // count out of the prefs.
        if (activeCount == 0L) {
          prefs.remove(countKey)
        } else {
          prefs.set(countKey, activeCount)
        }
        null
      }
      11 -> {
        val listener = captured as View.OnTouchListener
        (p as EditText).setOnTouchListener(listener)
        Unit
      }
      12 -> {
        val method = captured as TransformationMethod
        (p as EditText).transformationMethod = method
        Unit
      }
      13 -> {
        val listener = captured as View.OnFocusChangeListener
        (p as EditText).onFocusChangeListener = listener
        Unit
      }
      14 -> {
        val cornerRadii = captured as FloatArray
        val color = p as Int
        // Builds a filled rectangle drawable; cornerRadii follows the GradientDrawable layout of
        // x/y pairs for the four corners.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(color)
        gradientDrawable.cornerRadii = cornerRadii
        gradientDrawable
      }
      15 -> {
        val node = captured as BorderNode
        val scope = p as CacheScope
        val width = node.width
        // Border geometry is computed only when the scaled width is non-negative and the size has
        // a positive smaller side; otherwise the else branch registers DrawContentLambda(2).
        val result = if (scope.getDensity() * width >= 0f && SizeMath.minDimension(scope.params.getSize()) > 0f) {
          // A width of exactly 0 dp gives a 1 px hairline. Otherwise the scaled width is rounded
          // up: 1.5 dp at density 2.5 gives ceil(3.75) = 4 px.
          val strokePx = if (Dps.equal(node.width, 0f)) {
            1f
          } else {
            val widthDp = node.width
            Math.ceil((scope.getDensity() * widthDp).toDouble()).toFloat()
          }
          val minDimension = SizeMath.minDimension(scope.params.getSize())
          // Limits the stroke to half the smaller side, rounded up. With a 6x20 size, ceil(3) = 3,
          // so a 4 px stroke becomes 3.
          val stroke = Math.min(strokePx, Math.ceil((minDimension / 2f).toDouble()).toFloat())
          val halfStroke = stroke / 2f
          // Packs halfStroke into both the high (x) and low (y) 32-bit halves, so the inset is the
          // same on both axes.
          val halfStrokeOffset = (halfStroke.toRawBits().toLong() shl 32) or
              (halfStroke.toRawBits().toLong() and 0xffffffffL)
          // The high 32 bits of the packed size hold the width and the low 32 bits hold the
          // height. Each shrinks by one full stroke, half on each side.
          val innerWidth = Float.fromBits((scope.params.getSize() shr 32).toInt()) - stroke
          val innerHeight = Float.fromBits((scope.params.getSize() and 0xffffffffL).toInt()) - stroke
          val innerSize = (innerWidth.toRawBits().toLong() shl 32) or
              (innerHeight.toRawBits().toLong() and 0xffffffffL)
          val strokeWidth = stroke * 2f
          // The border covers the whole shape when two strokes exceed the smaller side. A 3 px
          // stroke on a 6 px side gives 6 > 6, which is false, so it is still stroked.
          val fillArea = strokeWidth > SizeMath.minDimension(scope.params.getSize())
          val outline = node.shape.createOutline(scope.params.getSize(), scope.params.getLayoutDirection(), scope)

          when (outline) {
            is GenericOutline -> {
              val brush = node.brush
              val outlinePath = outline.path
              if (fillArea) {
                scope.onDraw(DrawLambda(11, outline, brush))
              } else {
                val bitmapConfig: Int
                val tint: TintFilter?
                if (brush != null) {
                  val tintColor = Colors.withAlpha(1f, brush.color)
                  tint = TintFilter(5, tintColor)
                  bitmapConfig = 1
                } else {
                  bitmapConfig = 0
                  tint = null
                }
                val bounds = outlinePath.getBounds()
                val top = bounds.top
                val left = bounds.left
                // The cache and its path are created lazily on the node and reused on later calls;
                // reset clears the previous contents.
                if (node.cache == null) {
                  node.cache = BorderCache()
                }
                val layoutCache = node.cache!!
                var fullPath = layoutCache.path
                if (fullPath == null) {
                  fullPath = GraphicsUtil.newPath()
                  layoutCache.path = fullPath
                }
                fullPath.reset()
                val rectLeft = bounds.left
                val rectBottom = bounds.bottom
                val rectRight = bounds.right
                val rectTop = bounds.top
                // NaN bounds are reported but not corrected, and the rectangle is still added.
                if (rectLeft.isNaN() || rectTop.isNaN() || rectRight.isNaN() || rectBottom.isNaN()) {
                  GraphicsUtil.reportError("Invalid rectangle, make sure no value is NaN")
                }
                if (fullPath.rectF == null) {
                  fullPath.rectF = RectF()
                }
                fullPath.rectF!!.set(rectLeft, rectTop, rectRight, rectBottom)
                fullPath.androidPath.addRect(fullPath.rectF!!, Path.Direction.CCW)
                // The path now holds the bounding rectangle combined with the outline path, and it
                // is drawn later with a slight scale-up.
                fullPath.combine(fullPath, outlinePath, 0)
                val bitmapRef = kotlin.jvm.internal.h0_2(0)
                val widthCeil = Math.ceil((bounds.right - left).toDouble()).toFloat().toInt()
                val heightCeil = Math.ceil((bounds.bottom - top).toDouble()).toFloat().toInt()
                // Packs the bitmap size with the width, rounded up, in the high 32 bits and the
                // height in the low 32 bits.
                val bitmapSize = (heightCeil.toLong() and 0xffffffffL) or (widthCeil.toLong() shl 32)
                val cache = node.cache!!
                var imageBitmap = cache.bitmap
                var canvas = cache.canvas
                val currentConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.getConfig()) else null
                val configMatches: Boolean
                // When the cached bitmap's config value is 0 it is accepted as matching; otherwise
                // it must equal the wanted bitmapConfig.
                if (currentConfig == null || currentConfig.value != 0) {
                  val currentConfig2 = if (imageBitmap != null) BitmapConfig(imageBitmap.getConfig()) else null
                  configMatches = currentConfig2 != null && bitmapConfig == currentConfig2.value
                } else {
                  configMatches = true
                }
                // Reuse the cached bitmap only when it is big enough and has the needed config.
                val canReuse = imageBitmap != null && canvas != null &&
                    !(Float.fromBits((scope.params.getSize() shr 32).toInt()) > imageBitmap.androidBitmap.width.toFloat()) &&
                    !(Float.fromBits((scope.params.getSize() and 0xffffffffL).toInt()) > imageBitmap.androidBitmap.height.toFloat()) &&
                    configMatches
                // A new bitmap, with a canvas wrapping it, replaces the cached pair when they are
                // missing, too small or of the wrong config.
                if (!canReuse) {
                  imageBitmap = ShapeOutline.createImage((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                  cache.bitmap = imageBitmap
                  canvas = AndroidCanvasWrapper()
                  canvas.androidCanvas = Canvas(imageBitmap.androidBitmap)
                  cache.canvas = canvas
                }

                var drawScope = cache.drawScope
                if (drawScope == null) {
                  drawScope = OffscreenDrawScope()
                  cache.drawScope = drawScope
                }

                val drawContext = drawScope.drawContext
                val drawState = drawScope.drawState
                val size = IntSizes.toSize(bitmapSize)
                val direction = scope.params.getLayoutDirection()
                val target: DrawTarget = drawScope
                // The draw state's density, direction, canvas and size are saved here and restored
                // after drawing, because the cached scope is reused on later calls.
                val previousDensity = drawState.density
                val previousDirection = drawState.layoutDirection
                val previousCanvas = drawState.canvas
                val previousSize = drawState.size
                drawState.density = scope
                drawState.layoutDirection = direction
                drawState.canvas = canvas
                drawState.size = size
                // This save is matched by the restore after the try blocks, so later draws on the
                // cached canvas start unchanged.
                canvas!!.save()
                DrawTarget.fillRect(target, Colors.BASE_COLOR, size, 58)

                // Translating by the negated bounds origin moves the outline's top-left corner to
                // the bitmap origin.
                val offsetX = -left
                val offsetY = -top
                drawContext.transform.translate(offsetX, offsetY)
                try {
                  // Strokes the outline at twice the clamped stroke width.
                  DrawTarget.drawOutlinePath(target, outline.path, brush, 0f, StrokeStyle(strokeWidth, 0f, 0, 0, 30), 52)
                  val targetWidth = Float.fromBits((target.getSize() shr 32).toInt())
                  val one = 1f
                  // Scales by (w + 1) / w about the center, so the combined path grows by about
                  // one pixel across each axis; a 100 px width gives 1.01.
                  val xScale = (targetWidth + one) / Float.fromBits((target.getSize() shr 32).toInt())
                  val yScale = (Float.fromBits((target.getSize() and 0xffffffffL).toInt()) + one) /
                      Float.fromBits((target.getSize() and 0xffffffffL).toInt())
                  val pivot = target.getCenter()
                  val savedSize = drawContext.getSize()
                  drawContext.getCanvas().save()
                  try {
                    drawContext.transform.scale(xScale, yScale, pivot)
                    DrawTarget.drawOutlinePath(target, fullPath, brush, 0f, null, 28)
                  } finally {
                    drawContext.getCanvas().restore()
                    drawContext.setSize(savedSize)
                  }
                } finally {
                  // The finally block undoes the translation even if drawing throws, before the
                  // canvas restore that follows.
                  drawContext.transform.translate(-offsetX, -offsetY)
                }
                canvas.restore()
                drawState.density = previousDensity
                drawState.layoutDirection = previousDirection
                drawState.canvas = previousCanvas
                drawState.size = previousSize
                // Bitmap.prepareToDraw lets the platform prepare the bitmap before it is drawn.
                imageBitmap!!.androidBitmap.prepareToDraw()
                bitmapRef.a = imageBitmap
                scope.onDraw(ImageBorderDraw(bounds, bitmapRef, bitmapSize, tint))
              }
            }
            is RoundedOutline -> {
              val brush = node.brush
              val roundRect = outline.roundRect
              // A simple round rect is drawn as a stroked round rect using its top-left radius;
              // any other round rect is built as a path.
              if (RoundRects.isSimple(roundRect)) {
                val cornerRadius = roundRect.topLeftCornerRadius
                val style = StrokeStyle(stroke, 0f, 0, 0, 30)
                scope.onDraw(RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, stroke, halfStrokeOffset, innerSize, style))
              } else {
                if (node.cache == null) {
                  node.cache = BorderCache()
                }
                val layoutCache = node.cache!!
                var path = layoutCache.path
                if (path == null) {
                  path = GraphicsUtil.newPath()
                  layoutCache.path = path
                }
                path.reset()
                ShapePath.addRoundRect(path, roundRect)
                // Unless the whole area is filled, an inner round rect, inset by the stroke with
                // each corner radius shrunk by it, is combined with the outer path to leave only
                // the ring.
                if (!fillArea) {
                  val innerPath = GraphicsUtil.newPath()
                  val innerRight = roundRect.width - stroke
                  val innerBottom = roundRect.height - stroke
                  val topLeftCorner = CornerMath.shrink(stroke, roundRect.topLeftCornerRadius)
                  val topRightCorner = CornerMath.shrink(stroke, roundRect.topRightCornerRadius)
                  val bottomLeftCorner = CornerMath.shrink(stroke, roundRect.bottomLeftCornerRadius)
                  val bottomRightCorner = CornerMath.shrink(stroke, roundRect.bottomRightCornerRadius)
                  ShapePath.addRoundRect(innerPath, RoundedRect(stroke, stroke, innerRight, innerBottom, topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner))
                  path.combine(path, innerPath, 0)
                }
                scope.onDraw(DrawLambda(10, path, brush))
              }
            }
            is RectOutline -> {
              val brush = node.brush
              // A stroke is centered on its line, so insetting by half a stroke keeps it inside.
              // For a 100x40 size and a 4 px stroke, the top-left is (2, 2) and the size is 96x36.
              val topLeft = if (fillArea) 0L else halfStrokeOffset
              val rectSize = if (fillArea) scope.params.getSize() else innerSize
              val style = if (fillArea) FillStyle.DEFAULT else StrokeStyle(stroke, 0f, 0, 0, 30)
              scope.onDraw(RectBorderDraw(brush, topLeft, rectSize, style))
            }
            else -> throw NoBranchError(0)
          }
        } else {
          scope.onDraw(DrawContentLambda(2))
        }
        result
      }
      16 -> {
        val predicate = (captured as FilterNode).predicate
        // A node with no predicate accepts every value.
        if (predicate != null) predicate.check(p) else true
      }
      17 -> {
        val scrollable = captured as ScrollableNode
        val coordinates = p as NodeCoordinates
        val tracker = scrollable.childTracker
        // The coordinates are always updated; the focus check runs only when one is pending, and
        // the flag is cleared either way.
        tracker.coordinates = coordinates
        if (tracker.pendingCheck) {
          val bounds = tracker.focusedBounds()
          // A scroll starts only when the focused bounds exist and lie outside the viewport.
          if (bounds != null && !tracker.isInside(bounds, tracker.viewportSize)) {
            tracker.trackingFocus = true
            tracker.launchScroll()
          }
        }
        tracker.pendingCheck = false
        Unit
      }
      18 -> {
        val logic = captured as ScrollLogic
        val offset = p as PackedOffset
        // Feeds the packed offset through the logic's dispatch and wraps the result again.
        val dispatched = logic.dispatch(logic.scope, offset.packed, logic.direction)
        PackedOffset(dispatched)
      }
      19 -> {
        val observer = captured as StateObserver
        // The read is recorded under the observer's lock. currentScopeMap and currentScope must be
        // set, or the !! operators throw.
        synchronized(observer.lock) {
          val scopeMap = observer.currentScopeMap!!
          val currentScope = scopeMap.currentScope!!
          val token = scopeMap.currentToken
          var reads = scopeMap.currentScopeReads
          // The read-count map for the current scope is created on the first read and registered
          // in scopeReads under that scope.
          if (reads == null) {
            reads = ObjectIntCounts()
            scopeMap.currentScopeReads = reads
            scopeMap.scopeReads.set(currentScope, reads)
          }
          scopeMap.recordRead(p, token, currentScope, reads)
        }
        Unit
      }
      20 -> {
        val activity = captured as PaymentAuthWebViewActivity
        // Goes back in the web view's history when it can; otherwise it calls H().
        if (activity.J().d.canGoBack()) {
          activity.J().d.goBack()
        } else {
          activity.H()
        }
        Unit
      }
      21 -> {
        val presenter = captured as ErrorPresenter
        // Stores the error and then refreshes, so the refresh sees the new error.
        presenter.lastError = p as AppException
        presenter.refresh()
        Unit
      }
      22 -> {
        @Suppress("UNCHECKED_CAST")
        (captured as ArrayList<Any?>).add(p as String)
        Unit
      }
      23 -> {
        val factory = captured as Function0<*>
        factory.invoke()
      }
      // A collection that contains itself prints "(this Collection)" instead of calling toString
      // on itself again, which would recurse without end.
      24 -> if (p === captured as AbstractCollection<*>) "(this Collection)" else p.toString()
      25 -> {
        val map = captured as AbstractMap<*, *>
        val entry = p as Map.Entry<*, *>
        val builder = StringBuilder()
        val key = entry.key
        // Either side of an entry that is the map itself prints "(this Map)", so an entry whose
        // key is the map gives "(this Map)=value".
        val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
        val value = entry.value
        keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
      }
      26 -> {
        val scroller = captured as PagerScroller
        // The delta is negated here, and the result is negated back at the end, so the caller gets
        // the consumed amount in its own sign.
        var pixels = -(p as Float)
        var consumed = 0f
        // Nothing is consumed when the drag points toward an end that cannot scroll further; for
        // example, a negative pixels value with no backward scroll returns 0.
        if ((!(pixels < 0f) || scroller.canScrollBackward()) && (!(pixels > 0f) || scroller.canScrollForward())) {
          // Any pending scroll above half a pixel when a drag starts is reported as an internal
          // error.
          if (!(Math.abs(scroller.pendingScroll) <= 0.5f)) {
            InternalErrors.report("entered drag with non-zero pending scroll")
          }
          scroller.dragStarted = true
          scroller.pendingScroll += pixels
          if (Math.abs(scroller.pendingScroll) > 0.5f) {
            val pendingValue = scroller.pendingScroll
            // The pending scroll is rounded to whole pixels and applied by shifting the current
            // layout snapshot.
            val roundedPendingScroll = Math.round(pendingValue)
            var shifted = (scroller.layoutInfoState.getValue() as LayoutSnapshot).shifted(roundedPendingScroll, !scroller.reverseDirection)
            if (shifted != null) {
              val prefetch = scroller.prefetchLayout
              if (prefetch != null) {
                // If a prefetch layout exists it must shift too; otherwise the shifted layout is
                // dropped and a remeasure is forced instead.
                val shiftedPrefetch = prefetch.shifted(roundedPendingScroll, true)
                if (shiftedPrefetch != null) {
                  scroller.prefetchLayout = shiftedPrefetch
                } else {
                  shifted = null
                }
              }
            }
            if (shifted != null) {
              scroller.applyLayout(shifted, scroller.reverseDirection, true)
              scroller.scrollEvents.setValue(Unit)
              // Reports how much pendingScroll was used up, computed as the value before applying
              // minus whatever applyLayout left.
              scroller.notifyScrolled(pendingValue - scroller.pendingScroll, shifted)
            } else {
              val remeasurement = scroller.remeasurement
              remeasurement?.forceRemeasure()
              scroller.notifyScrolled(pendingValue - scroller.pendingScroll, scroller.currentLayout())
            }
          }
          // Any remainder above half a pixel is taken out of the consumed amount and cleared, so
          // it does not carry into the next drag.
          if (!(Math.abs(scroller.pendingScroll) <= 0.5f)) {
            pixels -= scroller.pendingScroll
            scroller.pendingScroll = 0f
          }
          consumed = pixels
        }
        -consumed
      }
      // Kinds 8, 27 and the else branch each wrap their captured node in an EffectHandle, with 0,
      // 2 and 4 as the second argument respectively.
      27 -> EffectHandle(captured as EffectSourceNode, 2)
      else -> EffectHandle(captured as EffectTargetNode, 4)
    }

  /**
   * Used for every kind except 2; captured must match what that kind's branch casts it to.
   */
  constructor(captured: Any?, kind: Int) {
    this.kind = kind
    this.captured = captured
  }
}
