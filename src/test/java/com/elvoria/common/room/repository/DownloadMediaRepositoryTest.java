/*
 * Exercises DownloadMediaRepository against its database after launching ExampleActivity. It
 * checks inserts, an upsert that overwrites a row, queries by ad type and by install flag, the
 * install count, an update and a deletion. Ids are sorted before comparing, so the order in which
 * a query returns rows does not matter.
 */
package com.elvoria.common.room.repository;

import static org.junit.Assert.assertEquals;

import com.elvoria.common.room.entity.DownloadMedia;
import com.elvoria.example.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DownloadMediaRepositoryTest {

    private static List<String> ids(List<DownloadMedia> media) {
        return media.stream().map(m -> m.id).sorted().collect(Collectors.toList());
    }

    @Test
    public void everyCallWorksOnTheDatabase() {
        Robolectric.buildActivity(ExampleActivity.class).setup();
        DownloadMediaRepository repository = DownloadMediaRepository.INSTANCE;

        // The assertions show the constructor order: id, ad type, install count and installed
        // flag. So "b" has type 2 and count 3, and it is the only installed row.
        repository.insertOrUpdate(new DownloadMedia("a", 1, 0, false));
        repository.insertOrUpdate(new DownloadMedia("b", 2, 3, true));
        repository.insertOrUpdate(new DownloadMedia("c", 1, 0, false));
        assertEquals(List.of("a", "b", "c"), ids(repository.getAllDownloadMedia()));
        assertEquals(List.of("a", "c"), ids(repository.getDownloadMediaByADType(1)));
        assertEquals(List.of("b"), ids(repository.getDownloadMediaByInstall()));
        assertEquals(3, repository.getDownloadMediaInstallCounts("b"));

        DownloadMedia a = new DownloadMedia("a", 1, 5, true);
        repository.update(a);
        assertEquals(5, repository.getDownloadMediaInstallCounts("a"));
        assertEquals(List.of("a", "b"), ids(repository.getDownloadMediaByInstall()));

        // Inserting id "c" again, now with type 2, replaces the row rather than adding one: the
        // total stays at three, and type 1 now holds only "a".
        repository.insertOrUpdate(new DownloadMedia("c", 2, 1, false));
        assertEquals(List.of("a", "b", "c"), ids(repository.getAllDownloadMedia()));
        assertEquals(List.of("a"), ids(repository.getDownloadMediaByADType(1)));

        repository.deleteDownloadMedia(a);
        assertEquals(List.of("b", "c"), ids(repository.getAllDownloadMedia()));
    }
}
