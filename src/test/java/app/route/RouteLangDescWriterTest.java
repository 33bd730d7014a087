package app.route;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;

import app.http.RouteData;
import app.storage.DbWriter;

@RunWith(RobolectricTestRunner.class)
public class RouteLangDescWriterTest {
    private static RouteData.Route route(int id, boolean excluded, String type) {
        RouteData.Route route = new RouteData.Route();
        route.routeId = id;
        if (type != null) {
            route.cacheInfo = new RouteData.CacheInfo();
            route.cacheInfo.excluded = excluded;
            route.cacheInfo.cacheType = type;
        }
        return route;
    }

    @Test
    public void writesOneRowPerDescribedRouteIntoLangdesc() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE langdesc (routeid INTEGER, lang TEXT, time INTEGER, cachetype TEXT, cachedesc TEXT)");
        LinkedList<RouteData.Route> routes = new LinkedList<>();
        routes.add(route(1, false, "cache"));
        routes.add(route(2, true, "temp"));
        routes.add(route(3, false, null));
        new RouteLangDescWriter().insertLangDesc(routes, "en", new DbWriter(db));
        try (Cursor cursor = db.rawQuery("select routeid, lang, cachetype, cachedesc from langdesc", null)) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
            assertEquals("en", cursor.getString(1));
            assertEquals("cache", cursor.getString(2));
            assertEquals("", cursor.getString(3));
        }
    }
}
