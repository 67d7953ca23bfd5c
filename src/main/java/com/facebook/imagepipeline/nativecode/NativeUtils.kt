/*
 * Collects unrelated static helpers in the companion object of an abstract class whose only member
 * is the suspend process method. The largest group lists the DT_NEEDED library names of an ELF
 * file: getDtNeeded adds retries around parseDtNeeded, which reads every field through readUInt32
 * and readFully using one shared 8-byte buffer. Other helpers blend ARGB colors in linear light,
 * format nanosecond durations, lazily create shared objects with locking or compare-and-set, set
 * dialog text and tooltips on views, and map ad request values to strings. Shared mutable state is
 * limited to staticWebpLoaded, refCount and the two volatile instance fields.
 */
package com.facebook.imagepipeline.nativecode

import android.content.Context
import android.graphics.Typeface
import android.os.BaseBundle
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.coroutines.ScopeJob
import app.wrapper.MultiTypeHolder
import app.wrapper.WrapperInstance
import com.afollestad.materialdialogs.a_2
import com.facebook.soloader.MinElf
import com.facebook.soloader.g_2
import com.facebook.soloader.h_2
import com.google.android.gms.ads.internal.client.zzc
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.b90
import com.google.android.gms.internal.ads.g90
import com.google.android.gms.internal.ads.jd_2
import com.google.android.gms.internal.ads.lq
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.on0
import dialogs.DialogTextHelper
import dispatch.MainDispatcherHolder
import flags.FlagRegistry
import futures.SettableResult
import holders.ContextHolder
import natives.NativeLibraries
import runnables.AdRunnable
import tasks.Task
import tasks.TaskGroup
import tasks.TaskLogging
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import util.Hasher
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.ClosedByInterruptException

public abstract class NativeUtils {

  public abstract suspend fun process(index: Int, value: Any?): Any?

  public companion object {

    @JvmField
    public var refCount: Int = 0

    @Volatile
    @JvmField
    public var primaryInstance: WrapperInstance? = null

    @Volatile
    @JvmField
    public var contextInstance: MultiTypeHolder? = null

    // Synchronized so that concurrent callers load the library at most once. The flag is set only
    // after loadLibrary returns, so if loading throws, the flag stays false and the next call
    // tries again.
    @JvmStatic
    @Synchronized
    public fun loadWebpLibrary() {
      if (!staticWebpLoaded) {
        NativeLibraries.loadLibrary("static-webp")
        staticWebpLoaded = true
      }
    }

    @JvmStatic
    public fun release() {
      // The guard keeps the counter from going below zero, so extra calls to release do nothing.
      if (refCount > 0) {
        refCount -= 1
      }
    }

    // Applies the standard sRGB decoding curve: a linear segment below the threshold and a 2.4
    // power above it. For example, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, which is about 0.214.
    @JvmStatic
    public fun srgbToLinear(f: Float): Float {
      val n = f
      return if (n <= 0.04045f) {
        n / 12.92f
      } else {
        Math.pow(((n + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
      }
    }

    // Inverse of srgbToLinear. For example, 0.214 gives 1.055 * 0.214^(1/2.4) - 0.055, which is
    // about 0.5, so a value that goes through both functions returns close to where it started.
    @JvmStatic
    public fun linearToSrgb(f: Float): Float {
      val n = f
      return if (n <= 0.0031308f) {
        12.92f * n
      } else {
        (1.055f * Math.pow(n.toDouble(), (1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
      }
    }

    @JvmStatic
    public fun interpolateColor(startColor: Int, fraction: Float, endColor: Int): Int {
      // Equal colors return at once, which also skips the four power conversions per channel.
      if (startColor == endColor) {
        return startColor
      }
      val alpha = (startColor shr 24) and 255
      val red = (startColor shr 16) and 255
      val green = (startColor shr 8) and 255
      val blue = startColor and 255
      // Alpha is only scaled to 0..1 and never gamma-converted, while red, green and blue are
      // decoded to linear light before blending.
      val alphaDecimal = alpha.toFloat() / 255f
      val redDecimal = srgbToLinear(red.toFloat() / 255f)
      val greenDecimal = srgbToLinear(green.toFloat() / 255f)
      val blueDecimal = srgbToLinear(blue.toFloat() / 255f)
      val alpha2 = (endColor shr 24) and 255
      val red2 = (endColor shr 16) and 255
      val green2 = (endColor shr 8) and 255
      val blue2 = endColor and 255
      val alphaDecimal2 = alpha2.toFloat() / 255f
      val redDecimal2 = srgbToLinear(red2.toFloat() / 255f)
      val greenDecimal2 = srgbToLinear(green2.toFloat() / 255f)
      val blueDecimal2 = srgbToLinear(blue2.toFloat() / 255f)
      // linear
      val linearAlpha = Hasher.lerp(alphaDecimal2, alphaDecimal, fraction, alphaDecimal)
      val linearRed = Hasher.lerp(redDecimal2, redDecimal, fraction, redDecimal)
      val linearGreen = Hasher.lerp(greenDecimal2, greenDecimal, fraction, greenDecimal)
      val linearBlue = Hasher.lerp(blueDecimal2, blueDecimal, fraction, blueDecimal)
      // srgb
      val srgbRed = linearToSrgb(linearRed)
      val srgbGreen = linearToSrgb(linearGreen)
      val srgbBlue = linearToSrgb(linearBlue)
      // Rounds each 0..1 channel to 0..255 and repacks it as ARGB. An alpha of 128 or more sets
      // the sign bit, which the or-combination keeps as a negative Int.
      return (Math.round(255.0f * linearAlpha) shl 24) or
        (Math.round(255.0f * srgbRed) shl 16) or
        (Math.round(255.0f * srgbGreen) shl 8) or
        Math.round(255.0f * srgbBlue)
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun getDtNeeded(elfFile: g_2): Array<String> {
      // Only h_2 inputs get the retry loop. Any other g_2 is parsed once, and its exceptions reach
      // the caller unchanged.
      if (elfFile is h_2) {
        var tries = 0
        while (true) {
          try {
            return parseDtNeeded(elfFile)
          } catch (e: ClosedByInterruptException) {
            tries++
            if (tries > 4) {
              throw e // throw the last exception after 4th retry
            }
            Thread.interrupted() // clear the interrupted flag before reopening the channel
            Log.e("MinElf", "retrying extract_DT_NEEDED due to ClosedByInterruptException", e)
            // Opens a new FileInputStream on x and stores the stream in y and its channel in z
            // before the next attempt.
            elfFile.y = FileInputStream(elfFile.x).also { elfFile.z = it.channel }
          }
        }
      }
      return parseDtNeeded(elfFile)
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun parseDtNeeded(elfFile: g_2): Array<String> {
      // Every field read in this method goes through this 8-byte buffer. Each value must be taken
      // out (get, short or long) before the next readFully overwrites it.
      val header = ByteBuffer.allocate(8)
      header.order(ByteOrder.LITTLE_ENDIAN)
      val MAGIC = 0x464c457f
      // The magic number is read before the byte order is known. The four magic bytes are fixed,
      // so comparing them as a little-endian value works for files of either byte order.
      val magic = readUInt32(elfFile, header, 0)
      if (magic != MAGIC.toLong()) {
        throw MinElf.ElfError("file is not ELF: magic is 0x" + java.lang.Long.toHexString(magic) + ", it should be " + java.lang.Long.toHexString(MAGIC.toLong()))
      }
      readFully(elfFile, header, 1, 4)
      // Byte 4 is the ELF class (1 means 32-bit) and byte 5 is the data encoding (2 means
      // big-endian). Every multi-byte read after this uses the order chosen here.
      val is32bit = (header.get().toInt() and 0xFF) == 1
      readFully(elfFile, header, 1, 5)
      if ((header.get().toInt() and 0xFF) == 2) {
        header.order(ByteOrder.BIG_ENDIAN) // big-endian data encoding
      }

      var shoff: Long
      val phoff = if (is32bit) {
        readUInt32(elfFile, header, 28)
      } else {
        readFully(elfFile, header, 8, 32)
        header.long
      }

      // read in program table info
      var phnum: Long
      if (is32bit) {
        readFully(elfFile, header, 2, 44) // e_phnum
        phnum = header.short.toLong() and 0xFFFF
      } else {
        readFully(elfFile, header, 2, 56) // e_phnum
        phnum = header.short.toLong() and 0xFFFF
      }
      readFully(elfFile, header, 2, if (is32bit) 42 else 54) // e_phentsize
      val phentsize = header.short.toInt() and 0xFFFF

      // Handle PN_XNUM
      if (phnum == 0xFFFF.toLong()) {
        shoff = if (is32bit) {
          readUInt32(elfFile, header, 32)
        } else {
          readFully(elfFile, header, 8, 40)
          header.long
        }

        phnum = if (is32bit) {
          readUInt32(elfFile, header, shoff + 28)
        } else {
          readUInt32(elfFile, header, shoff + 44)
        }
      }

      // read in dynamic table location
      var dyntableOffset: Long = 0
      var programHeaderOffset = phoff
      var i: Long = 0
      // Finds the first PT_DYNAMIC segment and takes its file offset. A result of zero is treated
      // as "no dynamic section".
      while (i < phnum) {
        val p_type: Long = if (is32bit) {
          readUInt32(elfFile, header, programHeaderOffset) // p_type
        } else {
          readUInt32(elfFile, header, programHeaderOffset) // p_type is at ph + 0 for 64 bit as well
        }
        if (p_type == 2L) { // PT_DYNAMIC
          if (is32bit) {
            dyntableOffset = readUInt32(elfFile, header, programHeaderOffset + 4) // p_offset is at ph + 4 for 32 bit
          } else {
            readFully(elfFile, header, 8, programHeaderOffset + 8) // p_offset is at ph + 8 for 64 bit
            dyntableOffset = header.long
          }
          break
        }
        programHeaderOffset += phentsize.toLong()
        i++
      }
      if (dyntableOffset == 0L) {
        throw MinElf.ElfError("ELF file does not contain dynamic linking information")
      }

      // read the first dyn so we enter the loop below
      var offset = dyntableOffset
      var dTag: Long = 0
      var dStrtab: Long = 0
      var dNeededCount = 0
      // First pass over the dynamic entries: it counts DT_NEEDED entries so the result array can
      // be sized, and it records the DT_STRTAB value. That value is a virtual address, not a file
      // offset. The loop ends after the DT_NULL entry, which has tag 0.
      do {
        dTag = if (is32bit) {
          readUInt32(elfFile, header, offset) // d_tag is at start of dyn for 32 bit
        } else {
          readFully(elfFile, header, 8, offset)
          header.long // d_tag is at start of dyn for 64 bit
        }
        if (dTag == 1L) { // DT_NEEDED
          if (dNeededCount == Int.MAX_VALUE) {
            throw MinElf.ElfError("malformed DT_NEEDED section")
          }
          dNeededCount++
        } else if (dTag == 5L) { // DT_STRTAB
          if (is32bit) {
            dStrtab = readUInt32(elfFile, header, offset + 4) // d_un is at start of dyn + 4 for 32 bit
          } else {
            readFully(elfFile, header, 8, offset + 8)
            dStrtab = header.long // d_un is at start of dyn + 8 for 64 bit
          }
        }
        offset += if (is32bit) 8 else 16 // the size of a dyn entry depends on arch
      } while (dTag != 0L) // DT_NULL - loop until we encounter the last dyn
      if (dStrtab == 0L) {
        throw MinElf.ElfError("Dynamic section string-table not found")
      }

      // read in program header table info
      var strtabDataOffset: Long = 0
      programHeaderOffset = phoff
      i = 0
      // Converts the string-table address into a file offset by finding the PT_LOAD segment whose
      // memory range contains it. For example, with p_vaddr 4096, p_offset 2048 and dStrtab 4608,
      // the file offset is 2048 + (4608 - 4096) = 2560.
      while (i < phnum) {
        val p_type: Long = if (is32bit) {
          readUInt32(elfFile, header, programHeaderOffset) // p_type is at ph + 0 for 32 bit
        } else {
          readUInt32(elfFile, header, programHeaderOffset) // p_type is at ph + 0 for 64 bit as well
        }
        if (p_type == 1L) { // PT_LOAD
          val p_vaddr: Long
          var p_memsz: Long
          if (is32bit) {
            p_vaddr = readUInt32(elfFile, header, programHeaderOffset + 8) // p_vaddr is at ph + 8 for 32 bit
            p_memsz = readUInt32(elfFile, header, programHeaderOffset + 20) // p_memsz is at ph + 20 for 32 bit
          } else {
            readFully(elfFile, header, 8, programHeaderOffset + 16) // p_vaddr is at ph + 16 for 64 bit
            p_vaddr = header.long
            readFully(elfFile, header, 8, programHeaderOffset + 40) // p_memsz is at ph + 40 for 64 bit
            p_memsz = header.long
          }
          if (p_vaddr <= dStrtab && dStrtab < p_vaddr + p_memsz) {
            strtabDataOffset = if (is32bit) {
              val p_offset = readUInt32(elfFile, header, programHeaderOffset + 4) // p_offset is at ph + 4 for 32 bit
              p_offset + (dStrtab - p_vaddr)
            } else {
              readFully(elfFile, header, 8, programHeaderOffset + 8) // p_offset is at ph + 8 for 64 bit
              val p_offset = header.long
              p_offset + (dStrtab - p_vaddr)
            }
            break
          }
        }
        programHeaderOffset += phentsize.toLong()
        i++
      }
      if (strtabDataOffset == 0L) {
        throw MinElf.ElfError("did not find file offset of DT_STRTAB table")
      }

      // finally read the names of the needed libraries
      val dtNeededDepValues = Array(dNeededCount) { "" }
      var curNeededIndex = 0
      var dNeededDyntableOffset = dyntableOffset
      // Second pass over the same entries. Each DT_NEEDED value is an offset into the string
      // table, and the name is read one byte at a time up to its terminating zero byte.
      do {
        dTag = if (is32bit) {
          readUInt32(elfFile, header, dNeededDyntableOffset) // d_tag is at start of dyn for 32 bit
        } else {
          readFully(elfFile, header, 8, dNeededDyntableOffset)
          header.long // d_tag is at start of dyn for 64 bit
        }
        if (dTag == 1L) { // DT_NEEDED
          val d_un = if (is32bit) {
            readUInt32(elfFile, header, dNeededDyntableOffset + 4) // d_un is at start of dyn + 4 for 32 bit
          } else {
            readFully(elfFile, header, 8, dNeededDyntableOffset + 8)
            header.long // d_un is at start of dyn + 8 for 64 bit
          }
          var index = strtabDataOffset + d_un
          val builder = StringBuilder()
          var c: Char
          do {
            readFully(elfFile, header, 1, index++)
            // Each byte becomes one char directly. Multi-byte UTF-8 sequences therefore come out
            // as separate chars rather than being decoded.
            c = (header.get().toInt() and 0xFF).toChar()
            if (c != '\u0000') {
              builder.append(c)
            }
          } while (c != '\u0000') // zero-termination marks string end
          dtNeededDepValues[curNeededIndex] = builder.toString()
          if (curNeededIndex == Int.MAX_VALUE) {
            throw MinElf.ElfError("malformed DT_NEEDED section")
          }
          curNeededIndex++
        }
        dNeededDyntableOffset += if (is32bit) 8 else 16 // the size of a dyn entry depends on arch
      } while (dTag != 0L) // DT_NULL - loop until we encounter the last dyn
      // Fails unless the second pass found exactly as many DT_NEEDED entries as the first pass
      // counted.
      if (curNeededIndex != dNeededCount) {
        throw MinElf.ElfError("malformed DT_NEEDED section")
      }
      return dtNeededDepValues
    }

    // Guarded by the lock on loadWebpLibrary, which is the only shown code that writes it.
    @JvmField
    public var staticWebpLoaded: Boolean = false

    @JvmStatic
    @Throws(IOException::class)
    public fun readUInt32(elfFile: g_2, bb: ByteBuffer, offset: Long): Long {
      // Reads four bytes in the buffer's current byte order and masks them into a non-negative
      // Long, so a value such as 0xFFFFFFFF becomes 4294967295 instead of -1.
      readFully(elfFile, bb, 4, offset)
      return bb.int.toLong() and 0xFFFFFFFFL
    }

    @JvmStatic
    @Throws(IOException::class)
    public fun readFully(elfFile: g_2, bb: ByteBuffer, count: Int, offset: Long) {
      // Position 0 and limit count make the reads fill exactly count bytes.
      bb.position(0)
      bb.limit(count)
      var currentOffset = offset
      while (bb.remaining() > 0) {
        // P may return fewer bytes than requested, so the file offset moves forward by the amount
        // actually read. A result of -1 ends the loop, and the check below then reports
        // truncation.
        val read = elfFile.P(bb, currentOffset)
        if (read == -1) {
          break
        }
        currentOffset += read.toLong()
      }
      if (bb.remaining() > 0) {
        throw MinElf.ElfError("ELF file truncated")
      }
      // Rewinds the buffer so the caller's get, short or long reads from the first byte just
      // filled.
      bb.position(0)
    }

    @JvmStatic
    public fun formatDuration(nanoTime: Long): String =
      String.format(
        "%6s", when {
          // Picks the unit and rounds to the nearest whole number. Positive values add half a unit
          // and negative values subtract it, because integer division truncates toward zero. The
          // 999_500 thresholds move a value that would round to 1000 into the next unit, so
          // 999_600 ns shows as "1 ms" and not "1000 µs". The result is right-aligned in 6
          // characters: 1_234_567 ns becomes "  1 ms". Seconds carry a trailing space so they line
          // up with the two-letter units.
          nanoTime <= -999_500_000 -> "${(nanoTime - 500_000_000) / 1_000_000_000} s "
          nanoTime <= -999_500 -> "${(nanoTime - 500_000) / 1_000_000} ms"
          nanoTime <= 0 -> "${(nanoTime - 500) / 1_000} µs"
          nanoTime < 999_500 -> "${(nanoTime + 500) / 1_000} µs"
          nanoTime < 999_500_000 -> "${(nanoTime + 500_000) / 1_000_000} ms"
          else -> "${(nanoTime + 500_000_000) / 1_000_000_000} s "
        }
      )

    /** Logs a message about this task and its group at fine level. */
    @JvmStatic
    public fun Task.logMessage(taskGroup: TaskGroup, message: String) {
      // Left-pads nothing and right-pads the message to 22 characters, so the task names that
      // follow line up in the log.
      TaskLogging.logger.fine("${taskGroup.tag} ${String.format("%-22s", message)}: $name")
    }

    @JvmStatic
    public fun getInstance(context: Context): MultiTypeHolder {
      // Double-checked locking on the volatile field. Only the first caller's context is used to
      // build the holder, and later calls ignore their argument.
      return if (contextInstance == null) {
        synchronized(MultiTypeHolder::class.java) {
          if (contextInstance == null) {
            contextInstance = MultiTypeHolder(0, ContextHolder(context))
          }
          contextInstance!!
        }
      } else {
        contextInstance!!
      }
    }

    @JvmStatic
    public fun fromThrowable(throwable: Throwable): SettableResult {
      // Returns a new result that is already completed by passing the throwable and null to
      // complete.
      val result = SettableResult()
      result.complete(throwable, null)
      return result
    }

    @JvmStatic
    public val Lifecycle.lifecycleScope: LifecycleCoroutineScopeImpl
      get() {
        // Lock-free lazy creation. If a scope is already stored, it is returned. Otherwise a new
        // one is built and published with compareAndSet from null. Only the thread that wins calls
        // d() on it, and a thread that loses loops and returns the winner's scope.
        while (true) {
          val existing = a.get()
          if (existing != null) {
            return existing as LifecycleCoroutineScopeImpl
          }
          val newScope = LifecycleCoroutineScopeImpl(
            this,
            ScopeJob(null) + (MainDispatcherHolder.dispatcher as kotlinx.coroutines.android.a_2).C
          )
          if (a.compareAndSet(null, newScope)) {
            newScope.d()
            return newScope
          }
        }
      }

    @JvmStatic
    public fun applyDialogText(
        dialog: a_2,
        textView: TextView,
        textResId: Int? = null,
        text: CharSequence? = null,
        res: Int = 0,
        type: Typeface?,
        color: Int? = null
    ) {
        var charSequence = text
        // Explicit text takes priority. Only when it is null is text resolved from the dialog
        // using textResId and res.
        if (charSequence == null) charSequence = DialogTextHelper.resolveText(
                dialog,
                textResId,
                res,
                false,
                8
            )
        // The parent must be a View for this cast to succeed. Showing text makes both the parent
        // and the TextView visible, but missing text hides only the TextView and leaves the parent
        // as it was.
        if (charSequence != null) {
            (textView.parent as View).visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            textView.text = charSequence
            if (type != null) textView.typeface = type
            DialogTextHelper.applyStyle(
                textView,
                dialog.H,
                color
            )
        } else textView.visibility = View.GONE
    }

    @JvmStatic
    public fun setTooltipText(view: View, charSequence: CharSequence?) {
        // On API 26 and later the platform call does all the work. The branch below runs only on
        // older versions.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, charSequence)
        } else {
            // A pending handler for this same view is cleared first, so an earlier request cannot
            // show a tooltip after it has been replaced.
            val handler = TooltipHandler.pendingHandler
            if (handler != null) {
                if (handler.anchor == view) {
                    TooltipHandler.setPendingHandler(null)
                }
            }
            // Null or empty text removes the tooltip: it hides an active tooltip anchored to this
            // view and detaches the long-click and hover listeners. Any other text creates a
            // TooltipHandler for the view.
            if (TextUtils.isEmpty(charSequence)) {
                val active = TooltipHandler.activeHandler
                if (active != null) {
                    if (active.anchor == view) {
                        active.hide()
                    }
                }
                view.setOnLongClickListener(null)
                view.isLongClickable = false
                view.setOnHoverListener(null)
            } else {
                TooltipHandler(view, charSequence)
            }
        }
    }

    @JvmStatic
    public fun getThemeResourceId(context: Context, attribute: Int): Int {
        // Reads the single attribute from the given style. Index 0 matches the one-element
        // attribute array, and -1 is returned when the attribute holds no resource.
        val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attribute))
        val resourceId = typedArray.getResourceId(0, -1)
        // The TypedArray is recycled only after the id has been read from it.
        typedArray.recycle()
        return resourceId
    }

    @JvmStatic
    public fun mapRequesterType(requesterType: String?): String? = when {
        TextUtils.isEmpty(requesterType) -> "unspecified"
        requesterType.equals("requester_type_0") -> "0"
        requesterType.equals("requester_type_1") -> "1"
        requesterType.equals("requester_type_2") -> "2"
        requesterType.equals("requester_type_3") -> "3"
        requesterType.equals("requester_type_4") -> "4"
        requesterType.equals("requester_type_5") -> "5"
        requesterType.equals("requester_type_6") -> "6"
        requesterType.equals("requester_type_7") -> "7"
        requesterType.equals("requester_type_8") -> "8"
        else -> requesterType
    }

    @JvmStatic
    public fun getQueryInfoType(request: zzl?): String? {
        // Returns "unspecified" only when the request or its bundle is null. With a bundle
        // present, a missing key gives null from getString.
        if (request != null) {
            val extras: BaseBundle? = request.z
            if (extras != null) {
                return extras.getString("query_info_type")
            }
        }
        return "unspecified"
    }

    @JvmStatic
    public fun executeIfEnabled(
        client: g90,
        config: b90,
        error: String,
        vararg data: Pair<String, String>
    ) {
        val flag: jd_2 = nd_2.i6
        // The flag's stored value is cast to Boolean. When it is false, nothing is scheduled.
        if (!(FlagRegistry.instance.store.get(flag) as Boolean)) {
            return
        }
        // Passes a runnable built from the arguments to the execute method of lq.a, so no work
        // runs on the calling thread here.
        lq.a.execute(AdRunnable(client, config, error, data, 6, 0))
    }

    @JvmStatic
    public fun getAdType(adInfo: on0): Int = if (adInfo.q) 2 else {
        val clientInfo: zzc? = adInfo.d.P
        val text = adInfo.d.U
        if (clientInfo == null && text == null) 1 else if (clientInfo != null && text != null) 5 else if (clientInfo != null) 3 else 4
    }
}
}
