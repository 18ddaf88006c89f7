package app.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zaltelio.finder.identifier.data.model.Bug;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * The saved collection (table bugCollection, one row per bug name). Implemented by the
 * hand-written LocalDataDao_Impl over Room's runtime. insert and delete block: call them off the
 * main thread.
 */
@Dao
public interface LocalDataDao {
    /** Every saved bug; emits again after each change of the table. */
    @Query("SELECT * FROM bugCollection")
    Flow<List<Bug>> getAll();

    /** Saves the bug, replacing a saved bug of the same name. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Bug bug);

    /** Removes the saved bug with this bug's name. */
    @Delete
    void delete(Bug bug);
}
