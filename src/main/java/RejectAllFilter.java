import java.io.File;
import java.io.FilenameFilter;

/**
 * Rejects every file name, so a listing filtered by it is empty.
 */
public final class RejectAllFilter implements FilenameFilter {

    public final boolean accept(File f, String s) {
        return false;
    }
}
