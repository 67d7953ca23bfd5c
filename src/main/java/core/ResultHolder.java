/*
 * A multi-purpose holder whose four loosely typed fields (code, message, domain and cause) mean
 * different things depending on kind, which each constructor sets. Kind 1 is an error with an
 * optional cause that converts to zze or to nested JSON. Kind 2 counts users of a shared looper
 * thread and locks on cause. Kind 3 holds a bitmap or image source with its load origin and EXIF
 * orientation, and kind 4 stores flow buffering settings. The int constructor with any value other
 * than 2 keeps a SparseArray cache in domain for getResourceIds. Each method casts the fields for
 * the kind it expects.
 */
package core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import callback.FlowCallback;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.es0;
import com.squareup.picasso.Picasso;

import flow.UpstreamFlow;

import image.ImageUtils;

import kotlinx.coroutines.channels.BufferOverflow;

import logging.AdsLog;

import org.json.JSONException;
import org.json.JSONObject;

import source.ImageSource;

public class ResultHolder {

	public int kind;

	public volatile static ResultHolder sInstance;
	/**
	 * 错误码
	 */
	public int code;
	/**
	 * 错误信息描述
	 */
	public Object message;
	/**
	 * 域标识
	 */
	public Object domain;
	/**
	 * 导致该错误的错误
	 */
	public Object cause;

	public ResultHolder(int code, String message, String domain, ResultHolder cause) {
		this.kind = 1;
		this.code = code;
		this.message = message;
		this.domain = domain;
		this.cause = cause;
	}

	/**
	 * Lazily creates a kind-0 instance using double-checked locking on the volatile sInstance.
	 */
	public static ResultHolder getInstance() {
		if (sInstance == null) {
			synchronized (ResultHolder.class) {
				if (sInstance == null) {
					sInstance = new ResultHolder(0);
				}
			}
		}
		return sInstance;
	}

	/**
	 * Reads the typed array arrayResId once, caches its resource ids in domain and returns the id
	 * at position code; message must hold a Context. With no Context, null is cached and 0 is
	 * returned.
	 */
	public final int getResourceIds(int arrayResId) {
		int index = this.code;
		SparseArray<int[]> cache = (SparseArray<int[]>) this.domain;
		int[] ids = null;
		if (cache != null) {
			int[] cachedIds = cache.get(arrayResId);
			if (cachedIds == null) {
				Context context = (Context) this.message;
				if (context != null) {
					TypedArray typedArray = context.getResources().obtainTypedArray(arrayResId);
					int length = typedArray.length();
					ids = new int[length];
					for (int i = 0; i < length; i++) {
						ids[i] = typedArray.getResourceId(i, 0);
					}
					typedArray.recycle();
				}
				((SparseArray<int[]>) this.domain).put(arrayResId, ids);
			} else {
				ids = cachedIds;
			}
		}
		if (ids != null) {
			return ids[index];
		}
		return 0;
	}

	/**
	 * Only the first cause level is carried over; the cause's own cause and the last argument are
	 * passed as null.
	 */
	public final zze toErrorInfo() {
		ResultHolder causeHolder = (ResultHolder) this.cause;
		return new zze(
				this.code,
				(String) this.message,
				(String) this.domain,
				causeHolder == null ? null :
						new zze(causeHolder.code,
								(String) causeHolder.message,
								(String) causeHolder.domain,
								null, null),
				null);
	}

	/**
	 * Reference-counted: at count 0 the first caller starts the LooperProvider thread, or wakes
	 * threads waiting on the cause lock if the thread already exists. Every call increments code
	 * and returns the thread's looper.
	 */
	public final Looper getLooper2() {
		Looper looper;
		synchronized (this.cause) {
			int count = this.code;
			if (count == 0) {
				if (((HandlerThread) this.message) == null) {
					AdsLog.debug("Starting the looper thread.");
					HandlerThread handlerThread = new HandlerThread("LooperProvider");
					this.message = handlerThread;
					handlerThread.start();
					// HandlerThread.getLooper waits until the newly started thread has prepared
					// its looper.
					this.domain = new es0(((HandlerThread) this.message).getLooper(), 0);
					AdsLog.debug("Looper thread started.");
				} else {
					AdsLog.debug("Resuming the looper thread");
					this.cause.notifyAll();
				}
			} else {
				com.bumptech.glide.d_2.q((HandlerThread) this.message, "Invalid state: handlerThread should already been initialized.");
			}
			this.code++;
			looper = ((HandlerThread) this.message).getLooper();
		}
		return looper;
	}

	/**
	 * Recurses through the whole cause chain; a missing cause is written as the string "null", not
	 * JSON null.
	 */
	public JSONObject toJsonObject() throws JSONException {
		JSONObject jSONObject = new JSONObject();
		ResultHolder causeHolder;
		jSONObject.put("Code", this.code);
		jSONObject.put("Message", (String) this.message);
		jSONObject.put("Domain", (String) this.domain);
		causeHolder = (ResultHolder) this.cause;
		if (causeHolder == null) {
			jSONObject.put("Cause", "null");
		} else {
			jSONObject.put("Cause", causeHolder.toJsonObject());
		}
		return jSONObject;
	}

	@Override
	public String toString() {
		// Only kind 1 gets the JSON form, indented two spaces per level.
		switch (this.kind) {
			default:
				return super.toString();
			case 1:
				try {
					return toJsonObject().toString(2);
				} catch (JSONException ignored) {
					return "Error forming toString output.";
				}
		}
	}

	public ResultHolder(String message, int code, String domain) {
		this(code, message, domain, null);
	}

	public ResultHolder(int arg) {

		this.kind = arg;
		if (arg != 2) {
			this.domain = new SparseArray<int[]>();
			return;
		}

		this.message = null;
		this.domain = null;
		this.code = 0;
		this.cause = new Object();
	}

	public ResultHolder(Bitmap bitmap, ImageSource source, Picasso.LoadedFrom loadedFrom, int exifOrientation) {
		this.kind = 3;
		// Exactly one of bitmap and source must be given; passing both or neither throws
		// AssertionError.
		if ((bitmap == null) == (source == null)) {
			throw new AssertionError();
		}
		this.domain = bitmap;
		this.cause = source;
		StringBuilder builder = ImageUtils.sharedBuilder;
		this.message = loadedFrom;
		this.code = exifOrientation;
	}

	public ResultHolder(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
		this(checkNotNull(bitmap, "bitmap == null"), (ImageSource) null, loadedFrom, 0);
	}

	public ResultHolder(ImageSource source, Picasso.LoadedFrom loadedFrom) {
		this((Bitmap) null, checkNotNull(source, "source == null"), loadedFrom, 0);
	}

	public ResultHolder(int capacity, UpstreamFlow upstream, BufferOverflow bufferOverflow, FlowCallback block) {
		this.kind = 4;
		this.message = block;
		this.code = capacity;
		this.domain = bufferOverflow;
		this.cause = upstream;
	}

	// Throws a NullPointerException with the given message when the value is missing.
	private static <T> T checkNotNull(T value, String message) {
		StringBuilder builder = ImageUtils.sharedBuilder;
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}
}
