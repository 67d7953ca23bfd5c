/*
 * Gives one class many roles: each instance pairs an integer kind tag with one untyped value and
 * implements many callback, factory and reader interfaces over it. Each method casts value to the
 * type it needs, so only the methods that match the constructor used work, and the others throw
 * ClassCastException. The kind tag picks behaviour in the no-value constructor, toString, finalize
 * and createLoader. The remaining methods read bytes from a buffer, forward insets, menu and
 * client events, pick fonts and build typefaces through temporary files, manage an animation cache
 * folder, look up encoders and pool requests. The static helpers pickBest, cacheFileName,
 * decodeImageDataUrl and loadBannerAd use no instance state.
 */
package app.wrapper;

import jobs.JobListener;
import jobs.ResourceReleaseListener;

import fileutil.FileUtil;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import guarded.GuardedHandle;

import com.airbnb.lottie.network.FileExtension;
import com.bumptech.glide.load.data.o_2;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.bq;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.me_2;
import com.google.android.gms.internal.ads.nd_2;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.gms.internal.measurement.z0_2;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.ContentUriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.MultiLoaderFactory;
import loader.PassThroughLoader;
import loader.ResourceIdLoader;
import loader.UriFetcherFactory;

import adrequest.QueryRequest;

import actionbar.BarDelegate;
import actionbar.ToolbarBar;

import fontres.FontFamilyEntry;
import fontres.FontFileEntry;

import typeface.StyleExtractor;
import typeface.TypefaceLoader;

import reader.ByteReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import menu.MenuCallback;
import menu.MenuModel;

import fonts.FontInfo;

import flags.FlagRegistry;

import widget.FontQuery;
import widget.MenuItemClickListener;
import widget.Tuple7;

import contract.Contract;

import core.DeferredRunnable;
import core.ContentInfoSource;
import core.InsetsImpl;
import core.InsetsListener;
import core.InsetsWrapper;
import core.ViewState;

import measurement.Logger;
import measurement.ServiceContext;

import encoding.Encoder;

import registry.EncoderEntry;

import pooled.PooledRequest;

import pool.ObjectFactory;

import connection.ConnectionCallbacks;

import inject.ProviderFactory;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskImpl;

import callbacks.ListenerSet;
import callbacks.MultiCallback;

import listeners.Listener;
import listeners.ListenerSource;

import events.EventListener;

import adapt.KindAdapter;

import provider.ValueProvider;

import client.ClientCallbacks;

import coordinator.ChildLayoutParams;

import lottienet.CacheContext;

import executor.TaskExecutor;

import pools.Pool;

import appset.AppSetClient;

import dispatch.KindDispatcher;

import fontprovider.SignatureHelper;

import helpers.CharData;

import textwatch.TextViewHelper;

import tracking.Tracker;

public class MultiTypeHolder implements BarDelegate, MenuItemClickListener, MenuCallback, InsetsListener, ContentInfoSource, ObjectFactory, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, ByteReader, Contract, ConnectionCallbacks, j5_2, ProviderFactory, Continuation
{
	/**
	 * Set once by each constructor; toString, finalize and createLoader switch on it, and the
	 * other methods ignore it.
	 */
	public final int kind;
	/**
	 * The only state, shared by every method; its runtime type must match the interface method
	 * being called, for example a ByteBuffer for the reader methods.
	 */
	public final Object value;
	
	public MultiTypeHolder(int kind, Object value)
	{
		this.kind = kind;
		this.value = value;
	}
	
	/**
	 * Builds its own value from kind: 19 gives an empty ArrayList, 17 an empty ArrayDeque (a
	 * Queue, as release needs), and any other kind a ConcurrentHashMap, the map type
	 * createFromFontInfo writes into; for example new MultiTypeHolder(6) holds a map.
	 */
	public MultiTypeHolder(int kind)
	{
		this.kind = kind;
		switch (kind)
		{
			case 19: {
				value = new ArrayList<>();
				break;
			}
			case 17: {
				final char[] chars = CharData.CHARS;
				value = new ArrayDeque<>(0);
				break;
			}
			default: {
				value = new ConcurrentHashMap<>();
				break;
			}
		}
	}
	
	/**
	 * Value must be a ListenerSet; the add or remove runs while holding the set's monitor, so it
	 * is serialized with other code that locks the same set, and set semantics make a repeated add
	 * or an absent remove a no-op.
	 */
	public final void updateListener(Object item, boolean add)
	{
		final Listener listener = (Listener) item;
		final ListenerSet set = (ListenerSet) value;
		synchronized (set)
		{
			if (add)
				((LinkedHashSet) set.listeners).add(listener);
			else
				((LinkedHashSet) set.listeners).remove(listener);
		}
	}
	
	@Override
	public final void onConnected()
	{
		((ClientCallbacks) value).onConnected();
	}
	
	/**
	 * Marks the caller's buffer big-endian; this changes that buffer's own multi-byte getters, and
	 * the reads below keep the same byte order.
	 */
	public MultiTypeHolder(ByteBuffer byteBuffer)
	{
		kind = 16;
		this.value = byteBuffer;
		byteBuffer.order(ByteOrder.BIG_ENDIAN);
	}
	
	@Override
	public final long skipBytes(long n)
	{
		// Clamps to what is left: with 10 bytes remaining and n = 25, the position advances by 10
		// and 10 is returned; the int cast cannot overflow because the minimum is at most
		// remaining().
		final int skipped = (int)Math.min(((ByteBuffer)value).remaining(), n);
		((ByteBuffer)value).position(((ByteBuffer)value).position() + skipped);
		return skipped;
	}
	
	@Override
	public final short readUnsignedByte() throws DefaultImageHeaderParser$Reader$EndOfFileException
	{
		// Checked before get() so an exhausted buffer raises the reader's end-of-file exception
		// instead of BufferUnderflowException.
		if (((ByteBuffer)value).remaining() < 1)
			throw new DefaultImageHeaderParser$Reader$EndOfFileException();
		// Masks away sign extension, so the byte 0xFF yields 255 rather than -1; results lie in 0
		// to 255.
		return (short)(((ByteBuffer)value).get() & 0xFF);
	}
	
	@Override
	public final int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException
	{
		// Java evaluates the left operand first, so the first byte becomes the high half: bytes
		// 0x12 then 0x34 give 0x1234 (4660); with one byte left, that byte is consumed before the
		// second read throws.
		return this.readUnsignedByte() << 8 | this.readUnsignedByte();
	}
	
	public MultiTypeHolder(ContentInfo contentInfo)
	{
		// getClass() on the argument throws NullPointerException for a null ContentInfo before it
		// is stored.
		kind = 7;
		contentInfo.getClass();
		value = contentInfo;
	}
	
	@Override
	public final ClipData getClip2()
	{
		// This getter and the three after it pass straight through to the wrapped platform
		// ContentInfo.
		return ((ContentInfo)value).getClip();
	}
	
	@Override
	public final ContentInfo getContentInfo()
	{
		return (ContentInfo)value;
	}
	
	@Override
	public final int getFlags2()
	{
		return ((ContentInfo)value).getFlags();
	}
	
	@Override
	public final int getSource2()
	{
		return ((ContentInfo)value).getSource();
	}
	
	@Override
	public final InsetsWrapper onApplyWindowInsets(View view, InsetsWrapper insets)
	{
		final CoordinatorLayout layout = (CoordinatorLayout)value;
		// Work only happens when the insets differ from the ones stored in K; Objects.equals also
		// covers a null K on the first call, and the same insets object is returned either way.
		if (!Objects.equals(layout.K, insets))
		{
			layout.K = insets;
			// L records whether there is a top system inset, and the layout is marked to skip
			// drawing only when there is no top inset and no background.
			final boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
			layout.L = hasTopInset;
			layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
			final InsetsImpl impl = insets.impl;
			if (!impl.isConsumed())
			{
				final int childCount = layout.getChildCount();
				for (int i = 0; i < childCount; i++)
				{
					final View child = layout.getChildAt(i);
					final WeakHashMap registry = ViewState.registry;
					if (child.getFitsSystemWindows() && ((ChildLayoutParams)child.getLayoutParams()).behavior != null && impl.isConsumed())
						break;
				}
			}
			layout.requestLayout();
		}
		return insets;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuModel menu, MenuItem item)
	{
		// Routes the click through the menu view's dispatcher to its toolbar; false when the menu
		// view has no dispatcher set.
		final ActionMenuView actionMenuView = (ActionMenuView)value;
		if (actionMenuView.a0 == null) return false;
		final KindDispatcher dispatcher = (KindDispatcher)actionMenuView.a0;
		final Toolbar toolbar = (Toolbar)dispatcher.target;
		// The toolbar's own handler g0 gets the item first; a true result stops the chain before
		// the toolbar listener i0 is consulted.
		if (toolbar.g0.a(item)) return true;
		final MenuItemClickListener listener = toolbar.i0;
		// Requires i0 to be a MultiTypeHolder whose value is a ToolbarBar, whose window callback
		// gets the item with feature id 0; with no listener the click is reported unhandled.
		return listener != null && ((ToolbarBar)((MultiTypeHolder)listener).value).windowCallback.onMenuItemSelected(0, item);
	}
	
	@Override
	public final void onMenuModeChange(MenuModel menu)
	{
		// Forwards the mode change to the menu view's callback S when one is set, and does nothing
		// otherwise.
		final MenuCallback callback = ((ActionMenuView)value).S;
		if (callback != null)
			callback.onMenuModeChange(menu);
	}
	
	public MultiTypeHolder(TextView textView)
	{
		kind = 9;
		// Rejects null explicitly so the failure names the parameter instead of surfacing later
		// inside the helper.
		if (textView == null) throw new NullPointerException("textView cannot be null");
		value = new TextViewHelper(textView);
	}
	
	@Override
	public final void onValueChanged(int i)
	{
		((ClientCallbacks)value).onValueChanged(i);
	}
	
	public MultiTypeHolder()
	{
		kind = 8;
		// Picks one of two helper implementations by platform level, the first from API 28 upward.
		value = (Build.VERSION.SDK_INT >= 28) ? new androidx.emoji2.text.e_2() : new androidx.emoji2.text.d_2();
	}
	
	@Override
	public final void b(zzanj event)
	{
		((nq)value).c(event);
	}
	
	public MultiTypeHolder(ListenerSource source)
	{
		kind = 21;
		// Passes this holder into the callback it creates, together with the constant 12.
		value = new MultiCallback(this, source, 12);
	}
	
	@Override
	public final void finalize() throws Throwable
	{
		// For kind 10 the superclass finalizer sits in a finally block so it still runs if the
		// body throws; every other kind just calls it.
		switch (kind)
		{
			case 10: {
				try
				{
					if ((GuardedHandle)value != null)
					{
						Tracker tracker = GuardedHandle.tracker;
					}
				}
				finally
				{
					super.finalize();
				}
				break;
			}
			default: {
				super.finalize();
				break;
			}
		}
	}
	
	@Override
	public final String toString()
	{
		// Kind 7 prints the wrapped ContentInfo inside ContentInfoCompat{...}, kind 18 appends the
		// fragment to Object's default text, and any other kind returns only that default text.
		switch (kind)
		{
			case 7: {
				return "ContentInfoCompat{" + (ContentInfo)value + "}";
			}
			case 18: {
				return super.toString() + "{fragment=" + (SupportRequestManagerFragment)value + "}";
			}
			default: {
				return super.toString();
			}
		}
	}
	
	@Override
	public final Loader createLoader(MultiLoaderFactory factory)
	{
		// Kind 12 needs an AssetManager value and kind 14 a Resources value; every other kind gets
		// the content-URI loader.
		switch (kind)
		{
			default: {
				// Hands this holder over as the fetcher factory, so createDataFetcher, which casts
				// value to ContentResolver, is the one it receives.
				return new ContentUriLoader(this);
			}
			case 12: {
				return new AssetLoader((AssetManager)value, this);
			}
			case 14: {
				// Resource ids are loaded through the pass-through loader singleton rather than
				// through this holder.
				return new ResourceIdLoader((Resources)value, PassThroughLoader.INSTANCE);
			}
		}
	}
	
	@Override
	public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri)
	{
		// Value must be a ContentResolver; each call builds a new fetcher for the given uri.
		return new o_2((ContentResolver)value, uri, 1);
	}
	
	@Override
	public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String s)
	{
		// Uses only its arguments and never touches value, so it behaves the same for every kind.
		return new com.bumptech.glide.load.data.k_2(assetManager, s, 0);
	}
	
	public static void loadBannerAd(final Context context, final QueryRequest request, final MultiCallback callback)
	{
		final AdFormat banner = AdFormat.BANNER;
		// Runs the initialisation call with the context before the flag checks that follow read
		// it.
		nd_2.a(context);
		// When both flags are true, the load is handed to the executor through a DeferredRunnable;
		// otherwise the banner load starts on the calling thread with the request payload, and
		// both paths report to the same callback.
		if ((Boolean) me_2.j.m() && (Boolean) FlagRegistry.INSTANCE.store.get(nd_2.x9)) bq.b.execute(new DeferredRunnable(context, request, callback));
		else new pm(context, banner, request.payload, null, 0).Q(callback);
	}
	
	@Override
	public final Object createEngine()
	{
		// The tuple slots must be filled in this order: four executors, then the job listener, the
		// release listener and the pool, matching the constructor's parameters.
		return new com.bumptech.glide.load.engine.c_2((TaskExecutor)((Tuple7)value).first, (TaskExecutor)((Tuple7)value).second, (TaskExecutor)((Tuple7)value).third, (TaskExecutor)((Tuple7)value).fourth, (JobListener)((Tuple7)value).fifth, (ResourceReleaseListener)((Tuple7)value).sixth, (Pool)((Tuple7)value).seventh);
	}
	
	@Override
	public final Object resolveAppSetId(Task task)
	{
		final AppSetClient client = (AppSetClient)this.value;
		// Successful or canceled tasks, and failures whose exception is not an ApiException, are
		// returned unchanged.
		if (!task.isSuccessful() && !((TaskImpl)task).canceled)
		{
			final Exception exception = task.getException();
			if (exception instanceof ApiException)
			{
				final int statusCode = ((ApiException)exception).x.y;
				// Status codes 43001, 43002, 43003 and 17 retry through the client's delegate;
				// 43000 and 15 turn into failed results with a fixed message; any other code
				// returns the original task, so a status of 15 becomes the timeout failure.
				if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
					if (statusCode == 43000) {
						return com.bumptech.glide.c_2.A(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
					}
					if (statusCode == 15) {
						return com.bumptech.glide.c_2.A(new Exception("The operation to get app set ID timed out. Please try again later."));
					}
				}
				else
				{
					return client.delegate.requestInfo();
				}
			}
		}
		return task;
	}
	
	@Override
	public final Object get()
	{
		// Reads the package name of the Context supplied by the wrapped provider and throws if it
		// is null instead of returning null.
		final String packageName = ((Context) ((ValueProvider)value).get()).getPackageName();
		if (packageName == null) {
			throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		}
		return packageName;
	}
	
	public MultiTypeHolder(ServiceContext serviceContext)
	{
		kind = 29;
		value = serviceContext;
	}
	
	public final void registerEventListener(final EventListener listener)
	{
		// The getClass() call makes a null client fail here with NullPointerException.
		final d1_2 client = (d1_2)value;
		client.getClass();
		final z0_2 wrapper;
		// The duplicate scan and the add share one lock on the list, so two threads cannot both
		// register the same listener; equality is tested with equals against the first element of
		// each pair.
		synchronized (client.c)
		{
			for (int i = 0; i < client.c.size(); ++i) {
				if (listener.equals(((Pair)client.c.get(i)).first)) {
					Log.w("FA", "OnEventListener already registered.");
					return;
				}
			}
			// The wrapper is created once and stored beside the listener, so later code can find
			// it by listener.
			wrapper = new z0_2(listener);
			client.c.add(new Pair(listener, wrapper));
		}
		// The remote registration runs after the lock is released; if g is null or any listed
		// exception is thrown, the same wrapper is registered through the task passed to b
		// instead.
		if (client.g != null) {
			try {
				client.g.registerOnMeasurementEventListener(wrapper);
				return;
			}
			catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException ex) {
				Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
			}
		}
		client.b(new q0_2(client, wrapper, 2));
	}
	
	public final boolean isDebugLoggable()
	{
		// Any non-empty appId yields false without checking logging; otherwise the logger must
		// pass the initialisation check before its tag is read, and level 3 is Log.DEBUG.
		if (!TextUtils.isEmpty(((ServiceContext)value).appId)) return false;
		final Logger logger = ((ServiceContext)value).logger;
		ServiceContext.checkInitialized(logger);
		return Log.isLoggable(logger.getLogTag(), 3);
	}
	
	/**
	 * Returns null when the family has no entries, because pickBest then finds nothing; a loaded
	 * typeface is cached under a key built from the resource id, file name and style.
	 */
	public Typeface createFromFontInfo(final Context context, final FontFamilyEntry entry, final Resources resources, final int style) {
		final KindAdapter adapter = new KindAdapter(6, this);
		final FontFileEntry best = (FontFileEntry)pickBest(entry.entries, style, adapter);
		if (best == null) {
			return null;
		}
		final Typeface t = TypefaceLoader.impl.createFromResources(context, resources, best.resourceId, best.fileName, style);
		if (t != null) {
			final String key = TypefaceLoader.createResourceKey(resources, best.resourceId, best.fileName, 0, style);
			TypefaceLoader.cache.put(key, t);
		}
		long nativeInstance;
		if (t != null) {
			try {
				// Reads the typeface's hidden native_instance field by reflection; if the field is
				// missing or inaccessible the error is logged and the handle counts as 0.
				final Field declaredField = Typeface.class.getDeclaredField("native_instance");
				declaredField.setAccessible(true);
				nativeInstance = ((Number)declaredField.get(t)).longValue();
			}
			catch (NoSuchFieldException ex) {
				Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
				nativeInstance = 0L;
			}
			catch (IllegalAccessException ex) {
				Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
				nativeInstance = 0L;
			}
		}
		else {
			nativeInstance = 0L;
		}
		// Only a non-zero handle is mapped to the family entry, so value must be the
		// ConcurrentHashMap from the one-argument constructor; the typeface is returned even when
		// no mapping is stored.
		if (nativeInstance != 0L) {
			((ConcurrentHashMap)value).put(nativeInstance, entry);
		}
		return t;
	}
	
	public FontInfo findBestFont(final int style, final FontInfo[] array) {
		// Chooses with pickBest, using a dispatcher built on this holder to read each font's
		// weight and italic flag.
		return (FontInfo)pickBest(array, style, new KindDispatcher(4, this));
	}
	
	public Typeface createFromFontFiles(final Context context, final FontInfo[] array, final int style) {
		// An empty array returns null before any stream is opened.
		if (array.length < 1) {
			return null;
		}
		final FontInfo bestFont = this.findBestFont(style, array);
		InputStream inputStream = null;
		try {
			// Any IOException from opening or reading the font uri gives null, and the finally
			// block closes the stream quietly on every path.
			inputStream = context.getContentResolver().openInputStream(bestFont.uri);
			return this.createFromStream(context, inputStream);
		}
		catch (final IOException ex) {
			return null;
		}
		finally {
			FileUtil.closeQuietly(inputStream);
		}
	}
	
	public Typeface createFromStream(final Context context, final InputStream inputStream)
	{
		// The stream is copied to a temporary file because the font is then loaded by path; null
		// results from a missing temp file, a failed copy or a RuntimeException while loading.
		final File file = FileUtil.getTempFile(context);
		if (file == null) return null;
		try {
			if (!FileUtil.copyStreamToFile(file, inputStream))
			{
				return null;
			}
			return Typeface.createFromFile(file.getPath());
		}
		catch (RuntimeException ex) {
			return null;
		} finally {
			// The temporary file is deleted in finally, after createFromFile has returned, on
			// success and failure alike.
			file.delete();
		}
	}
	
	public Typeface createFromResources(final Context context, final Resources resources, final int resourceId, final String path, final int style)
	{
		// Same temp-file route as createFromStream, but copying the raw resource; only resourceId
		// decides what is copied.
		final File file = FileUtil.getTempFile(context);
		if (file == null) return null;
		try {
			if (!FileUtil.copyResourceToFile(file, resources, resourceId))
			{
				return null;
			}
			return Typeface.createFromFile(file.getPath());
		}
		catch (RuntimeException ex) {
			return null;
		} finally {
			file.delete();
		}
	}
	
	public static Object pickBest(final Object[] array, final int style, final StyleExtractor extractor)
	{
		int targetWeight;
		// Bit 0x1 of style asks for bold (weight 700, else 400) and bit 0x2 for italic.
		if ((style & 0x1) == 0x0) {
			targetWeight = 400;
		}
		else {
			targetWeight = 700;
		}
		final boolean italic = (style & 0x2) != 0x0;
		Object best = null;
		int bestScore = Integer.MAX_VALUE;
		for (int length = array.length, i = 0; i < length; ++i) {
			final Object o = array[i];
			// Weight distance is doubled so it outweighs the one-point italic mismatch: for style
			// 3, a 700 upright font scores 1 and a 600 italic font 200, so the upright one wins.
			final int score = Math.abs(extractor.getWeight(o) - targetWeight) * 2 + ((extractor.isItalic(o) == italic) ? 0 : 1);
			// The strict comparison keeps the earliest candidate on equal scores; an empty array
			// returns null.
			if (best == null || bestScore > score) {
				bestScore = score;
				best = o;
			}
		}
		return best;
	}
	
	public final File networkCacheDir() {
		final CacheContext cacheContext = (CacheContext)value;
		cacheContext.getClass();
		// Lives under the app cache directory; a plain file already using the name is deleted so
		// the directory can be created.
		final File dir = new File(cacheContext.context.getCacheDir(), "lottie_network_cache");
		if (dir.isFile()) {
			dir.delete();
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
	
	public final File writeCacheFile(final String url, final InputStream inputStream, final FileExtension fileExtension) throws IOException {
		// Writes to the temporary-named file, since cacheFileName is called with temporary set to
		// true.
		final File file = new File(this.networkCacheDir(), cacheFileName(url, fileExtension, true));
		try {
			final FileOutputStream fileOutputStream = new FileOutputStream(file);
			try {
				final byte[] array = new byte[1024];
				// Copies in 1024-byte chunks until read returns -1, then flushes before the output
				// stream is closed.
				while (true) {
					final int read = inputStream.read(array);
					if (read == -1) {
						break;
					}
					fileOutputStream.write(array, 0, read);
				}
				fileOutputStream.flush();
			}
			finally {
				fileOutputStream.close();
			}
			return file;
		}
		finally {
			// The input stream is closed in this outer finally, so it is closed even when opening
			// or writing the output file fails.
			inputStream.close();
		}
	}
	
	public static String cacheFileName(final String url, final FileExtension fileExtension, final boolean temporary) {
		String suffix;
		if (temporary) {
			suffix = ".temp" + fileExtension.x;
		} else {
			suffix = fileExtension.x;
		}
		return new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", "")).append(suffix).toString();
	}
	
	public static ByteArrayInputStream decodeImageDataUrl(final String url)
	{
		if (!url.startsWith("data:image"))
			throw new IllegalArgumentException("Not a valid image data URL.");
		// Looks for the first comma, which separates the header from the payload as the error
		// message states.
		final int comma = url.indexOf(44);
		if (comma == -1)
			throw new IllegalArgumentException("Missing comma in data URL.");
		// Only the header before the comma must end in ;base64; everything after the comma is
		// decoded with the DEFAULT flag, and malformed base64 makes Base64.decode throw
		// IllegalArgumentException.
		if (!url.substring(0, comma).endsWith(";base64"))
			throw new IllegalArgumentException("Not a base64 image data URL.");
		final byte[] bytes = Base64.decode(url.substring(comma + 1), 0);
		return new ByteArrayInputStream(bytes);
	}
	
	public final synchronized Encoder getEncoder(Class dataClass)
	{
		// Scans the list in order and returns the first entry whose class is the requested class
		// or a supertype of it, so an earlier supertype entry wins over a later exact match; null
		// when none matches.
		final int size = ((List)value).size();
		for (int i = 0; i < size; i++)
		{
			final EncoderEntry entry = (EncoderEntry)((List)value).get(i);
			if (entry.dataClass.isAssignableFrom(dataClass))
				return entry.encoder;
		}
		return null;
	}
	
	// Larger screens allow more action buttons
	public final int getMaxActionButtons()
	{
		final Configuration configuration = ((Context)value).getResources().getConfiguration();
		final int width = configuration.screenWidthDp;
		final int height = configuration.screenHeightDp;
		// Widths are in dp: a 540-wide screen gets 4, a 411-wide phone gets 3, and anything under
		// 360 gets 2.
		if (configuration.smallestScreenWidthDp > 600 || width > 600 || (width > 960 && height > 720) || (width > 720 && height > 960))
			return 5;
		if (width >= 500 || (width > 640 && height > 480) || (width > 480 && height > 640))
			return 4;
		if (width >= 360)
			return 3;
		return 2;
	}
	
	public final synchronized void release(PooledRequest request)
	{
		// Payload and callback are cleared before the request goes back into the queue, so a
		// pooled request keeps no reference to its last payload or callback; the method is
		// synchronized on this holder.
		request.payload = null;
		request.callback = null;
		((Queue)value).offer(request);
	}
	
	public final FontQuery buildFontRequest(final ProviderInfo info, final PackageManager manager) throws PackageManager.NameNotFoundException
	{
		final String authority = info.authority;
		final String packageName = info.packageName;
		// Each signature of the provider's package becomes one byte array, and the list is wrapped
		// as a single certificate set sent with the provider's authority, its package and the
		// fixed query string.
		final Signature[] signatures = ((SignatureHelper)value).getSignatures(manager, packageName);
		final ArrayList list = new ArrayList<>();
		for (Signature signature : signatures)
			list.add(signature.toByteArray());
		final List certificates = Collections.singletonList(list);
		return new FontQuery(authority, packageName, "emojicompat-emoji-font", certificates);
	}
}
