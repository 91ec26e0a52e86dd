package data;

import com.tortarix.radiology.Activities.SplashActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.Article;
import model.Category;
import model.Item;
import model.Level;
import model.Reference;

import prefs.PreferencesHolder;

/**
 * The app's content, filled from the config JSON at start-up, and the loader's state: the splash
 * screen it reports to, the preferences it writes and the executor the download runs on.
 */
public class ContentRepository {
    public static final ArrayList<Category> troaMsCategories = new ArrayList<>();
    public static final ArrayList<Category> troaMiCategories = new ArrayList<>();
    public static final ArrayList<Category> trvCategories = new ArrayList<>();
    public static final ArrayList<Category> rachisCategories = new ArrayList<>();
    public static final ArrayList<Item> craneItems = new ArrayList<>();
    public static final ArrayList<Item> mammographyItems = new ArrayList<>();
    public static final ArrayList<Level> quizLevels = new ArrayList<>();
    public static final ArrayList<Article> articles = new ArrayList<>();
    public static final ArrayList<Item> notions = new ArrayList<>();
    public static final ArrayList<Reference> references = new ArrayList<>();

    public final SplashActivity context;
    public final SplashActivity activity;
    public final PreferencesHolder preferences;
    public final PreferencesHolder adPreferences;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Listener listener;

    public ContentRepository(SplashActivity activity) {
        this.context = activity;
        this.activity = activity;
        preferences = new PreferencesHolder(activity, 1);
        adPreferences = new PreferencesHolder(activity, 2);
        listener = new Listener(this, activity);
    }

    /** Reads the whole config text; text from the network is also cached as AppExecutor.json. */
    public String parse(Reader reader, boolean fromNetwork) throws IOException {
        StringWriter text = new StringWriter();
        try (Reader in = reader) {
            char[] buffer = new char[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
        }
        if (fromNetwork) {
            try (Writer out = new FileWriter(new File(activity.getFilesDir(), "AppExecutor.json"))) {
                out.write(text.toString());
            }
        }
        return text.toString();
    }

    /** Who the parsed result goes to: the repository that loaded it and the splash screen. */
    public static final class Listener {
        public final ContentRepository source;
        public final SplashActivity host;

        public Listener(ContentRepository source, SplashActivity host) {
            this.source = source;
            this.host = host;
        }
    }
}
