package app.click;

import androidx.lifecycle.i1_2;

import java.util.TreeMap;

import android.support.v4.media.c_2;

import app.query.FileDataSource;
import app.query.JpFileQuery;
import app.query.ModelBuilder;

import util.Preconditions;

import sql.QueryAcquirer;

import database.SqlQuery;
import database.SupportDatabase;

public final class PhotoViewModel extends i1_2 {
	public final FileDataSource fileDao;

    public PhotoViewModel(FileDataSource fileDao, ModelBuilder duplicateDao) {
        super();
        // Both DAOs are checked before any field is set, so a null fails construction outright.
        Preconditions.checkNotNull("jpFileDao", fileDao);
        Preconditions.checkNotNull("jpDuplicatedDao", duplicateDao);

        this.fileDao = fileDao;

		// fileDao must also be a c_2, whose a field is cast to SupportDatabase.
		c_2 dap = (c_2) fileDao;
		TreeMap queryPool = SqlQuery.queryPool;
		// The query takes no bind arguments. It keeps rows with isDeemedRemoval = 0, newest
		// modified_time_milli first, and is observed on jpfile_table below.
		SqlQuery sqlQuery = QueryAcquirer.acquire(0, "SELECT `jpfile_table`.`filename` AS `filename`, `jpfile_table`.`filepath` AS `filepath`, `jpfile_table`.`filesize` AS `filesize`, `jpfile_table`.`isVideo` AS `isVideo`, `jpfile_table`.`modified_time_milli` AS `modified_time_milli`, `jpfile_table`.`isDeemedRemoval` AS `isDeemedRemoval`, `jpfile_table`.`hashcode` AS `hashcode`, `jpfile_table`.`locationScanned` AS `locationScanned`, `jpfile_table`.`latitude` AS `latitude`, `jpfile_table`.`longitude` AS `longitude`, `jpfile_table`.`phashcode` AS `phashcode` FROM jpfile_table where isDeemedRemoval = 0 ORDER BY modified_time_milli DESC");
        ((SupportDatabase) dap.a).tracker.observe(new String[] { "jpfile_table" }, new JpFileQuery(dap, sqlQuery, 0));
    }
}
