package com.ixvotix.apps.session;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import analytics3.RemoteConfigManager;
import app.api2.ApiClient;
import app.purchase.PurchaseProductRepository;
import app.result.Resource;
import app.session.UserManager;
import app.theme.Theme;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.apps.core.model.novel.chapter.InformationChapterPaginationItemDao;
import com.ixvotix.apps.core.model.purchase.PurchaseEbookSummaryCoinCollectionDao;
import com.ixvotix.apps.data.api.BookmarkService;
import com.ixvotix.apps.data.api.NovelService;
import com.ixvotix.apps.data.api.PurchaseProductService;
import com.ixvotix.apps.ui.novelreader.NovelReaderRepository;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import retrofit2.Retrofit;

/** What the tests share: running the main looper until the app answers, logging in, reading LiveData and flows,
 * the reader's and the wallet's reads as the app joins them, and where the app keeps Remote Config's values. */
public final class AppSession {
    private AppSession() {}

    /** The answer UserManager.login gave its callback: ok, or refused with the server's error data. */
    public static final class Answer {
        public boolean ok;
        public JsonWrapper data;
    }

    /** Runs the main looper (where HTTP callbacks and LiveData land) until done holds. */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000; // a loaded machine runs the app's background work late
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as the login screen does (UserManager.login with "remember"). */
    public static Answer login(String username, String password) {
        Answer answer = new Answer();
        boolean[] done = {false};
        UserManager.getInstance().login(username, password, true, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper data) {
                answer.ok = true;
                answer.data = data;
                done[0] = true;
            }

            @Override
            public void fail(JsonWrapper data) {
                answer.data = data;
                done[0] = true;
            }

            @Override
            public void noConnection() {
                done[0] = true;
            }
        });
        until("the login answer", () -> done[0]);
        return answer;
    }

    /** Every value the LiveData takes from now on. */
    public static <T> List<T> record(LiveData<T> live) {
        List<T> values = new ArrayList<>();
        live.observeForever(values::add);
        return values;
    }

    /** Every value the flow emits, collected to its end. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> collect(Flow<T> flow) throws InterruptedException {
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.toList(flow, new ArrayList<>(), continuation));
    }

    /** The chapter as the reader gets it (NovelReaderRepository over the app's v2.0 client): the flow's last value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Resource<kotlin.Pair<?, InformationChapterPaginationItemDao>> readChapter(int novelId, int chapterId)
            throws InterruptedException {
        Retrofit v20 = ApiClient.INSTANCE.defaultV20();
        NovelReaderRepository reader = new NovelReaderRepository(v20.create(NovelService.class), v20.create(BookmarkService.class));
        List<Resource<kotlin.Pair<?, InformationChapterPaginationItemDao>>> out =
                collect((Flow) reader.getNovelHeaderChapterBody(novelId, chapterId, Theme.LIGHT, "", 2, "medium", 0));
        return out.get(out.size() - 1);
    }

    /** The chapter the reader got, which must have come back as a result. */
    public static InformationChapterPaginationItemDao chapter(int novelId, int chapterId) throws InterruptedException {
        Resource<kotlin.Pair<?, InformationChapterPaginationItemDao>> read = readChapter(novelId, chapterId);
        if (!(read instanceof Resource.Success)) throw new AssertionError(read.getMessage());
        return read.getData().getSecond();
    }

    /** The member's coins, as the purchase summary reads them. */
    public static int coins() throws InterruptedException {
        return wallet().getData().getWalletCoin();
    }

    /** The coin balance as the purchase summary reads it (PurchaseProductRepository): the flow's last value. */
    public static Resource<PurchaseEbookSummaryCoinCollectionDao> wallet() throws InterruptedException {
        PurchaseProductRepository purchase = new PurchaseProductRepository(ApiClient.INSTANCE.defaultV20().create(PurchaseProductService.class));
        List<Resource<PurchaseEbookSummaryCoinCollectionDao>> out = collect(purchase.getCombineWalletCoinAndEbookSummary(202, null));
        return out.get(out.size() - 1);
    }

    /**
     * The preferences RemoteConfigManager keeps the fetched values in, once the fetch the app's start asks for has
     * saved them there (the manager outlives each test's Application, so they are its first Application's).
     */
    public static SharedPreferences remoteConfig() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        return (SharedPreferences) read(RemoteConfigManager.class, RemoteConfigManager.getInstance(), "prefs");
    }

    /**
     * Lets the API server stand-in's session of this access token run out, as an hour would. The server runs
     * outside Robolectric's sandbox, so it is reached through the class loader that started it.
     */
    public static void expireOnServer(String accessToken) throws Exception {
        Object server = server();
        Object store = read(server.getClass(), server, "store");
        Method byAccess = store.getClass().getDeclaredMethod("byAccess", String.class);
        byAccess.setAccessible(true);
        Object session = byAccess.invoke(store, accessToken);
        Field expiresAt = session.getClass().getDeclaredField("expiresAt");
        expiresAt.setAccessible(true);
        expiresAt.setLong(session, 0L);
    }

    /** A test's own call to the API server stand-in: the Play purchase with this token counts as paid. */
    public static void markPaidOnServer(String purchaseToken) throws Exception {
        Object server = server();
        server.getClass().getMethod("markPlayPurchasePaid", String.class).invoke(server, purchaseToken);
    }

    /** A test's own ebook on the API server stand-in: a copy of the ebook with the id, with its own id, name and order in its novel; run the answer to take it away. */
    @SuppressWarnings("unchecked")
    public static Runnable copyEbookOnServer(int ebookId, int id, String name, int order) throws Exception {
        Object server = server();
        Object store = read(server.getClass(), server, "store");
        Method ebook = store.getClass().getDeclaredMethod("ebook", int.class);
        ebook.setAccessible(true);
        Object from = ebook.invoke(store, ebookId);
        java.lang.reflect.Constructor<?> make = from.getClass().getDeclaredConstructor();
        make.setAccessible(true);
        Object copy = make.newInstance();
        java.util.Map<String, Object> own = java.util.Map.of("id", id, "name", name, "order", order);
        for (Field f : from.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            f.set(copy, own.getOrDefault(f.getName(), f.get(from)));
        }
        List<Object> ebooks = (List<Object>) read(store.getClass(), store, "ebooks");
        ebooks.add(copy);
        return () -> ebooks.remove(copy);
    }

    /** The API server stand-in the runner started (outside Robolectric's sandbox, so through the class loader that started it). */
    private static Object server() throws Exception {
        Class<?> runner = Class.forName("com.ixvotix.apps.host.HostRunner", true, ClassLoader.getSystemClassLoader());
        Object server = read(runner, null, "server");
        org.junit.Assume.assumeNotNull(server); // a server started by hand (-Dapi.origin) can't be reached
        return server;
    }

    private static Object read(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
