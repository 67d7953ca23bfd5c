/*
 * ViewModel that keeps the file data source for photo screens; the duplicate DAO is only
 * null-checked and not stored.
 */
package app.click;

import androidx.lifecycle.ViewModel;

import app.query.FileDataSource;

import dao.JpDuplicatedDao;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewModel extends ViewModel {
	public final FileDataSource fileDao;

    public PhotoViewModel(FileDataSource fileDao, JpDuplicatedDao duplicateDao) {
        super();
        Intrinsics.checkNotNull(fileDao, "jpFileDao");
        Intrinsics.checkNotNull(duplicateDao, "jpDuplicatedDao");

        this.fileDao = fileDao;
    }
}
