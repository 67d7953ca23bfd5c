package app.lanvovik;

import af.c1_2;
import af.d0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.paging.w_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView$Adapter$StateRestorationPolicy;

import com.sybevel.alvatix.R;
import com.sybevel.alvatix.database.JpFile;
import com.sybevel.alvatix.ui.common.BasePagedFileGridFragment;
import com.sybevel.alvatix.ui.common.PagedFileGridViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import app.databinding.ActionItemBindingBase;
import app.databinding.PhotoItemBindingBase;
import app.query.FileDataSource;
import app.util.DensityUtils;

import n1.h0_2;
import n1.j0_2;
import n1.k0_2;
import n1.y0_2;

import w1.u1_2;
import w1.x0_2;

/**
 * Paged grid adapter; headers have a negative id or a null item (a placeholder) and use view type
 * 0.
 */
public abstract class BasePagedFileGridAdapter extends x0_2 {

    public boolean stateRestored;
    public final FileDataSource dataSource;
    public final FileLabelFormatter labelFormatter;
    public final BasePagedFileGridFragment fragment;
    public final androidx.paging.b_2 differ;
    public List photoList;
    public List photoWithHeaderList;

    public BasePagedFileGridAdapter(
            FileDataSource dataSource,
            FileLabelFormatter labelFormatter,
            BasePagedFileGridFragment fragment) {
        super();
        e9.c_2.m("fragment", fragment);
        FileDiffCallback fileDiffCallback = new FileDiffCallback(1);
        c1_2 mainDispatcher = ff.r_2.a;
        gf.d_2 workerDispatcher = d0_2.a;
        e9.c_2.m("mainDispatcher", mainDispatcher);
        e9.c_2.m("workerDispatcher", workerDispatcher);
        this.differ = new androidx.paging.b_2(fileDiffCallback, new w1.c_2(this), mainDispatcher, workerDispatcher);
        // State restoration waits until allowRestorePolicy, so scroll state is not restored onto
        // an empty list.
        this.c = RecyclerView$Adapter$StateRestorationPolicy.PREVENT;
        this.a.g();
        this.a.registerObserver(new j0_2(this));
        // Add the load-state listener and hand it the current state, if there is one.
        k0_2 loadStateListener = new k0_2(this);
        w_2 presenter = this.differ.f;
        presenter.getClass();
        n1.r_2 loadStates = presenter.e;
        loadStates.getClass();
        loadStates.a.add(loadStateListener);
        n1.d_2 currentState = (n1.d_2) loadStates.b.getValue();
        if (currentState != null) {
            // A listener added after loading starts would otherwise miss the state already
            // reached.
            loadStateListener.invoke(currentState);
        }
        this.dataSource = dataSource;
        this.labelFormatter = labelFormatter;
        this.fragment = fragment;
        List emptyList = EmptyList.INSTANCE;
        this.photoList = emptyList;
        this.photoWithHeaderList = emptyList;
    }

    /**
     * Runs once only: the flag stops any later switch back.
     */
    public static final void allowRestorePolicy(BasePagedFileGridAdapter basePagedFileGridAdapter) {
        if (basePagedFileGridAdapter.c == RecyclerView$Adapter$StateRestorationPolicy.PREVENT
                && !basePagedFileGridAdapter.stateRestored) {
            RecyclerView$Adapter$StateRestorationPolicy policy = RecyclerView$Adapter$StateRestorationPolicy.ALLOW;
            basePagedFileGridAdapter.stateRestored = true;
            basePagedFileGridAdapter.c = policy;
            basePagedFileGridAdapter.a.g();
        }
    }

    @Override 
    public final int a() {
        return this.differ.f.d.f();
    }

    @Override 
    public final long b(int position) {
        // Every item gives -1, so no item has a stable id.
        return -1L;
    }

    @Override 
    public final int c(int position) {
        androidx.paging.b_2 differ = this.differ;
        differ.getClass();
        Object item;
        try {
            // The flag is set only for the lookup and the finally clears it even if the lookup
            // throws.
            differ.e = true;
            item = differ.f.b(position);
        } finally {
            differ.e = false;
        }
        JpFile jpFile = (JpFile) item;
        return (jpFile == null || jpFile.id < 0) ? 0 : 1;
    }

    @Override 
    public final void f(u1_2 holder, int position) {
        BasePagedFileViewHolder viewHolder = (BasePagedFileViewHolder) holder;
        androidx.paging.b_2 differ = this.differ;
        differ.getClass();
        Object item;
        try {
            differ.e = true;
            item = differ.f.b(position);
        } finally {
            differ.e = false;
        }
        JpFile jp = (JpFile) item;
        // Placeholder positions are not bound, so their holders keep their previous content.
        if (jp != null) {
            viewHolder.bindItem(jp, position, jp.id < 0 ? this.photoWithHeaderList : this.photoList);
        }
    }

    @Override 
    public final u1_2 h(RecyclerView parent, int viewType) {
        e9.c_2.m("parent", parent);
        BasePagedFileGridFragment fragment = this.fragment;
        FileLabelFormatter labelFormatter = this.labelFormatter;
        if (viewType == 0) {
            int sectionBindingId = PagedSectionViewHolder.SECTION_BINDING_ID;
            e9.c_2.m("customBind", labelFormatter);
            e9.c_2.m("fragment", fragment);
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int sectionTag = ActionItemBindingBase.DEFAULT_TAG;
            DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.b_2.a;
            ActionItemBindingBase inflate = (ActionItemBindingBase) androidx.databinding.e_2.J(from, R.layout.item_home_photo_section, parent, null);
            e9.c_2.l("inflate(...)", inflate);
            return new PagedSectionViewHolder(inflate, labelFormatter, fragment);
        }
        int gridViewType = PagedFileGridViewHolder.viewType;
        FileDataSource dataSource = this.dataSource;
        e9.c_2.m("dataSource", dataSource);
        e9.c_2.m("customBind", labelFormatter);
        e9.c_2.m("fragment", fragment);
        LayoutInflater from2 = LayoutInflater.from(parent.getContext());
        int photoTag = PhotoItemBindingBase.DEFAULT_TAG;
        DataBinderMapperImpl dataBinderMapperImpl2 = androidx.databinding.b_2.a;
        PhotoItemBindingBase inflate2 = (PhotoItemBindingBase) androidx.databinding.e_2.J(from2, R.layout.item_home_photo, parent, null);
        e9.c_2.l("inflate(...)", inflate2);
        View root = inflate2.g;
        root.getLayoutParams().width = parent.getWidth() / fragment.getSpanCount();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        int width = root.getLayoutParams().width;
        Integer extraDp = 30;
        parent.getContext();
        layoutParams.height = width + ((int) DensityUtils.dpToPx(extraDp));
        return new PagedFileGridViewHolder(inflate2, dataSource, labelFormatter, fragment);
    }

    /**
     * Copies the loaded items in page order, with the placeholder counts before and after them.
     */
    public final n1.k_2 snapshot() {
        h0_2 pageStore = this.differ.f.d;
        int placeholdersBefore = pageStore.c;
        int placeholdersAfter = pageStore.d;
        ArrayList pages = pageStore.a;
        ArrayList items = new ArrayList();
        Iterator iterator = pages.iterator();
        while (iterator.hasNext()) {
            he.l_2.C0((Iterable) ((y0_2) iterator.next()).b, items);
        }
        return new n1.k_2(placeholdersBefore, placeholdersAfter, items);
    }
}
