/*
 * Matches scanned entries to routes kept in a local SQLite database, then fills in each matched
 * entry's route details and display names. queryRoutes enters through queryInternal, which resets
 * every entry, makes sure the session source exists and loads the regex routes once.
 * applyRegexRoutes then matches each item name against those patterns and reads the matched routes
 * from routeinquery in chunks of 96 ids into stub entries, which are copied onto the real entries.
 * Entries that pass ScanFilter get names: parseNames pulls two keys from the language description,
 * and two lookup tables turn them into langName and alertName. The cached regex map, the session
 * and the language set through setLanguage are shared by every call.
 */
package app.junk.filter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.db.SqlBuilder;
import app.http.ScanRecords;
import app.http.ScanRecords.RouteHit;
import app.http.ScanRecords.ScanEntry;
import app.http.ScanRecords.ScanFilter;
import app.junk.filedelete.ProviderHolder;
import app.junk.filedelete.SessionProvider;
import app.util.DebugFlag;

import codec.ListCodec;
import locale.LanguageNormalizer;
import util2.Logger;
import storage.DbHelper;
import blob.BlobText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RouteDirectory {
   public static final String TAG = "e";
   /**
    * Counts queries in progress; queryInternal raises it before touching the database and lowers
    * it afterwards, and exceptions from the matching work are caught in between so the decrement
    * is still reached.
    */
   private AtomicInteger activeQueries = new AtomicInteger();
   private DbHelper dbHelper = DbHelper.getInstance();
   /**
    * Language passed to queryRoutes, used as the first choice in parseNames and handed to
    * ScanItemFactory for stub entries; only setLanguage changes it.
    */
   private String defaultLanguage = "en";
   private ReentrantLock initLock = new ReentrantLock();
   private volatile long lastUpdateTime = System.currentTimeMillis();
   /**
    * Stays null until the first loadRegexRoutes call, is keyed by the route id as text, and is
    * reused by every later query.
    */
   private HashMap<String, RegexRoute> regexRoutes;
   /**
    * Filled once by ensureSource; fillItemFromCursor asks it whether a route id is valid and skips
    * such routes.
    */
   private volatile SessionProvider.Session routeSource = null;

   /**
    * Work item for name resolution: name holds the entry's language description, itemId its route
    * id, primaryKey a langnamedesc _id and secondaryKey a langnamealert _id.
    */
   static class PendingItem {
      public String name;
      public ScanEntry item;
      public int itemId;
      public String primaryKey;
      public String secondaryKey;
   }

   private static class RegexRoute {
      public Pattern compiledPattern;
      public String routeId;
      public String packages;
      public String pattern;
   }

   /**
    * Appends the values unquoted and comma separated, so ["3","7"] becomes "(3,7)"; with null or
    * empty values nothing is appended.
    */
   private void appendInClause(StringBuilder sql, Collection<String> values) {
      if (values != null && !values.isEmpty()) {
         sql.append("(");
         int index = 0;

         for (String value : values) {
            if (index != 0) {
               sql.append(",");
            }

            sql.append(value);
            ++index;
         }

         sql.append(")");
      }
   }

   /**
    * Copies a filled stub onto a real entry; children is assigned by reference, so every entry
    * copied from one stub shares the same list, while subRoutes and preview are reset to null.
    */
   private void copyItem(ScanEntry from, ScanEntry to) {
      if (from != null && to != null) {
         to.status = from.status;
         to.detail.routeId = from.detail.routeId;
         to.detail.resultType = from.detail.resultType;
         to.detail.cleanType = from.detail.cleanType;
         to.detail.langDesc = from.detail.langDesc;
         to.cleared = from.cleared;
         to.detail.subRoutes = null;
         to.detail.preview = null;
         to.detail.fileType = from.detail.fileType;
         to.detail.mediaType = from.detail.mediaType;
         to.detail.debug = from.detail.debug;
         ((ScanItem)to.item).children = ((ScanItem)from.item).children;
      }
   }

   /**
    * Reads columns 0 to 7 in the exact order applyRegexRoutes selects them: routeid, resulttype,
    * cleartype, filetype, media_clean_type, langdesc, debug, subroutes. It returns false when the
    * session reports the route id valid or a sub-route is missing, and true after filling the stub
    * with status 2.
    */
   private boolean fillItemFromCursor(SQLiteDatabase db, Cursor cursor, ScanEntry to) {
      int routeId = cursor.getInt(0);
      int resultType = cursor.getInt(1);
      int cleanType = cursor.getInt(2);
      int fileType = cursor.getInt(3);
      int mediaType = cursor.getInt(4);
      String langDesc = cursor.getString(5);
      int debug = cursor.getInt(6);
      SessionProvider.Session source = this.routeSource;
      if (source != null && source.isValid(routeId)) {
         return false;
      } else {
         ArrayList<String> childIds;
         ArrayList<RouteHit> children;
         boolean complete;
         // every listed sub-route has to be found, otherwise the route is skipped
         if (!cursor.isNull(7) && (childIds = ListCodec.decodeList(cursor.getString(7))) != null) {
            children = this.queryRoutesByIds(db, childIds);
            // Example: subroutes decoding to ["4","9"] where only route 4 has a row with a
            // non-empty name gives one hit against two ids, so the route is skipped; a null
            // subroutes column counts as complete with no children.
            complete = children != null && children.size() == childIds.size();
         } else {
            complete = true;
            children = null;
         }

         if (complete) {
            to.status = 2;
            to.detail.routeId = routeId;
            to.detail.resultType = resultType;
            to.detail.cleanType = cleanType;
            to.detail.langDesc = langDesc;
            to.cleared = false;
            to.detail.subRoutes = null;
            to.detail.preview = null;
            to.detail.fileType = fileType;
            to.detail.mediaType = mediaType;
            to.detail.debug = debug;
            ((ScanItem)to.item).children = children;
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * A key that is empty or null gives an empty name, but a key missing from its map gives null,
    * because HashMap.get returns null for absent keys.
    */
   private void applyNames(ArrayList<PendingItem> pendingItems, HashMap<String, String> dirMap, HashMap<String, String> alertMap) {
      for (PendingItem pendingItem : pendingItems) {
         if (dirMap != null && !TextUtils.isEmpty(pendingItem.primaryKey)) {
            pendingItem.item.detail.extra.langName = dirMap.get(pendingItem.primaryKey);
         } else {
            pendingItem.item.detail.extra.langName = "";
         }

         if (alertMap != null && !TextUtils.isEmpty(pendingItem.secondaryKey)) {
            pendingItem.item.detail.extra.alertName = alertMap.get(pendingItem.secondaryKey);
         } else {
            pendingItem.item.detail.extra.alertName = "";
         }
      }
   }

   /**
    * Looks up sub-routes by id and keeps only rows whose decoded name is not empty, so a row with
    * an empty name counts as missing for the size check in fillItemFromCursor. Exceptions are
    * printed and whatever rows were read before them are returned.
    */
   private ArrayList<RouteHit> queryRoutesByIds(SQLiteDatabase db, Collection<String> routeIds) {
      ArrayList<RouteHit> routeHits = new ArrayList<>(routeIds.size());
      StringBuilder whereClause = new StringBuilder();
      whereClause.append(SqlBuilder.buildSelect("routeinquery", new String[]{"dir2", "routeid", "resulttype"}) + " where routeid in ");
      this.appendInClause(whereClause, routeIds);

      Cursor cursor = null;
      try {
         cursor = db.rawQuery(whereClause.toString(), null);
         if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
               String name = BlobText.fromBlob(cursor.getBlob(0));
               int routeId = cursor.getInt(1);
               int type = cursor.getInt(2);
               if (!TextUtils.isEmpty(name)) {
                  RouteHit routeHit = new RouteHit();
                  routeHit.routeId = routeId;
                  routeHit.name = name;
                  routeHit.type = type;
                  routeHits.add(routeHit);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return routeHits;
   }

   /**
    * When the pattern is found anywhere in the name and has at least one group, group 1 is stored
    * as the item's label; the returned value is always null.
    */
   private String extractRouteId(ScanItem item, RegexRoute route) {
      if (route != null && item != null && item.name != null) {
         Matcher matcher = route.compiledPattern.matcher(item.name);
         if (matcher.find() && matcher.groupCount() >= 1) {
            String routeId = matcher.group(1);
            item.label = routeId;
         }
      }

      return null;
   }

   /**
    * Collects the distinct non-empty secondary keys and reads their descriptions from
    * langnamealert. Map keys are built from the integer _id, so a lookup in applyNames succeeds
    * only when the key text is the plain decimal form of that id.
    */
   private HashMap<String, String> queryAlertNames(SQLiteDatabase db, ArrayList<PendingItem> pendingItems) {
      HashMap<String, String> alertMap = new HashMap<>();
      HashSet<String> alertKeys = new HashSet<>();

      for (PendingItem pendingItem : pendingItems) {
         if (!TextUtils.isEmpty(pendingItem.secondaryKey)) {
            alertKeys.add(pendingItem.secondaryKey);
         }
      }

      if (alertKeys.isEmpty()) {
         return alertMap;
      } else {
         String baseSql = SqlBuilder.buildSelect("langnamealert", new String[]{"_id", "desc"});
         baseSql = baseSql + " where _id in ";
         int segment = 0;

         // ids are queried in chunks of 96
         String idClause;
         // SqlBuilder.buildIdInClause returns the id list for one segment of at most 96 keys and
         // null once every segment is used; a failing segment is printed and the loop moves on to
         // the next one.
         while ((idClause = SqlBuilder.buildIdInClause(alertKeys, 96, segment++)) != null) {
            Cursor cursor = null;
            try {
               if (DebugFlag.isDebug()) {
                  Logger.debug(TAG, "KResudialRegularLocalQuery getShowInfoAlertInfos exec sql = %s", baseSql + idClause);
               }

               cursor = db.rawQuery(baseSql + idClause, null);
               if (cursor != null && cursor.getCount() != 0) {
                  while (cursor.moveToNext()) {
                     int id = cursor.getInt(0);
                     String name = cursor.getString(1);
                     alertMap.put(String.valueOf(id), name);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               if (cursor != null) {
                  cursor.close();
               }
            }
         }

         return alertMap;
      }
   }

   /**
    * Returns true whenever entries is non-empty. Each entry gets an extra object if it lacks one,
    * and its keys are parsed from langDesc before both tables are queried in batches, so each
    * table is read once per call and not once per entry.
    */
   private boolean resolveItems(SQLiteDatabase db, ArrayList<ScanEntry> entries, String lang) {
      boolean found = false;
      ArrayList<PendingItem> pendingItems = new ArrayList<>(entries.size());

      for (ScanEntry entry : entries) {
         int routeId = entry.detail.routeId;
         PendingItem pendingItem = new PendingItem();
         pendingItem.item = entry;
         pendingItem.itemId = routeId;
         if (!found) {
            found = true;
         }

         if (entry.detail.extra == null) {
            entry.detail.extra = new ScanRecords.ScanExtra();
         }

         if (!TextUtils.isEmpty(entry.detail.langDesc)) {
            pendingItem.name = entry.detail.langDesc;
         }

         pendingItems.add(pendingItem);
         this.parseNames(pendingItem, lang);
      }

      HashMap<String, String> dirMap = this.queryLangNames(db, pendingItems);
      HashMap<String, String> alertMap = this.queryAlertNames(db, pendingItems);
      this.applyNames(pendingItems, dirMap, alertMap);
      return found;
   }

   /**
    * Same batching as queryAlertNames, but for primary keys against langnamedesc; the resulting
    * names become langName.
    */
   private HashMap<String, String> queryLangNames(SQLiteDatabase db, ArrayList<PendingItem> pendingItems) {
      HashMap<String, String> dirMap = new HashMap<>();
      HashSet<String> dirKeys = new HashSet<>();

      for (PendingItem pendingItem : pendingItems) {
         if (!TextUtils.isEmpty(pendingItem.primaryKey)) {
            dirKeys.add(pendingItem.primaryKey);
         }
      }

      if (dirKeys.isEmpty()) {
         return dirMap;
      } else {
         String baseSql = SqlBuilder.buildSelect("langnamedesc", new String[]{"_id", "desc"});
         baseSql = baseSql + " where _id in ";
         int segment = 0;

         String idClause;
         while ((idClause = SqlBuilder.buildIdInClause(dirKeys, 96, segment++)) != null) {
            Cursor cursor = null;
            try {
               cursor = db.rawQuery(baseSql + idClause, null);
               if (cursor != null && cursor.getCount() != 0) {
                  while (cursor.moveToNext()) {
                     int id = cursor.getInt(0);
                     String name = cursor.getString(1);
                     dirMap.put(String.valueOf(id), name);
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               if (cursor != null) {
                  cursor.close();
               }
            }
         }

         return dirMap;
      }
   }

   /**
    * Double-checked initialization: the volatile field lets later calls skip the lock, and the
    * second null check under the lock keeps concurrent first callers from fetching session 3
    * twice. release() is then called on the stored session while the lock is still held.
    */
   private void ensureSource() {
      if (this.routeSource == null) {
         this.initLock.lock();

         try {
            if (this.routeSource == null) {
               this.routeSource = ProviderHolder.getProvider().getSession(3);
            }

            if (this.routeSource != null) {
               this.routeSource.release();
            }
         } finally {
            this.initLock.unlock();
         }
      }

   }

   private boolean loadRegexRoutes(SQLiteDatabase db) {
      if (db == null) {
         return false;
      }

      // After the first call the cached map answers directly, so the routes table is read at most
      // once per instance.
      HashMap<String, RegexRoute> routes = this.regexRoutes;
      if (routes != null) {
         return !routes.isEmpty();
      }

      // loaded only once; a failed load leaves an empty map
      this.regexRoutes = new HashMap<>();
      String sql = String.format("select %s, %s, %s from %s", "regexroute", "routeid", "regexpackages", "regexrouteinquery");
      if (DebugFlag.isDebug()) {
         Logger.debug(TAG, "initRegularDirData sql = %s", sql);
      }

      Cursor cursor = null;
      try {
         cursor = db.rawQuery(sql, null);
         if (cursor == null || cursor.getCount() == 0) {
            return false;
         }

         while (cursor.moveToNext()) {
            RegexRoute route = new RegexRoute();
            String routeId = String.valueOf(cursor.getInt(1));
            route.pattern = cursor.getString(0);
            route.routeId = routeId;
            route.packages = cursor.getString(2);
            // A pattern that fails to compile throws into the catch below, which clears the whole
            // map, so one bad row leaves no regex routes at all; a repeated routeid keeps the last
            // row.
            route.compiledPattern = Pattern.compile(route.pattern);
            this.regexRoutes.put(routeId, route);
         }
      } catch (Exception e) {
         this.regexRoutes.clear();
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }

      return !this.regexRoutes.isEmpty();
   }

   /**
    * matches() requires the whole name to fit the pattern. HashMap iteration order is unspecified,
    * so when several patterns match, which route is returned is not defined; the returned id
    * equals the map key.
    */
   private String matchRoute(String name) {
      HashMap<String, RegexRoute> routes = this.regexRoutes;
      if (routes == null) {
         return null;
      }

      for (String key : routes.keySet()) {
         RegexRoute entry = this.regexRoutes.get(key);
         Matcher matcher = entry.compiledPattern.matcher(name);
         if (matcher != null && matcher.matches()) {
            return entry.routeId;
         }
      }

      return null;
   }

   // picks the two name keys that follow "<lang>:" in the item's language description
   private boolean parseNames(PendingItem pendingItem, String lang) {
      if (TextUtils.isEmpty(pendingItem.name)) {
         return false;
      } else {
         String[] langList;
         // Only "en" skips the fallback, and "tw" falls back to "cn"; any other value tries
         // defaultLanguage and then "en".
         if (lang.equalsIgnoreCase("en")) {
            langList = new String[]{"en"};
         } else if (lang.equalsIgnoreCase("tw")) {
            langList = new String[]{"tw", "cn"};
         } else {
            langList = new String[]{this.defaultLanguage, "en"};
         }

         String[] tokens = null;
         int count = langList.length;

         for (int i = 0; i < count; ++i) {
            String lang2 = langList[i];
            if (!TextUtils.isEmpty(lang2)) {
               // indexOf matches the language text anywhere in the name, and 58 is the character
               // code of ':'. splitFields never returns null, so the loop stops at the first
               // language followed by a colon.
               int index = pendingItem.name.indexOf(lang2);
               if (index != -1) {
                  index = pendingItem.name.indexOf(58, index);
                  if (index != -1) {
                     tokens = this.splitFields(pendingItem.name, index + 1, 2);
                     if (tokens != null) {
                        break;
                     }
                  }
               }
            }
         }

         if (tokens != null) {
            pendingItem.primaryKey = tokens[0];
            pendingItem.secondaryKey = tokens[1];
         }

         return true;
      }
   }

   // splits on ',' and stops at '|'
   private String[] splitFields(String input, int start, int count) {
      String[] fields = new String[count];
      int length = input.length();
      int index = 0;
      StringBuilder buffer = new StringBuilder(10);
      boolean stop = false;

      for (int i = start; i < length && index < count && !stop; ++i) {
         char ch = input.charAt(i);
         if (ch == ',' || ch == '|') {
            fields[index++] = buffer.toString();
            buffer.delete(0, buffer.length());
            if (ch == '|') {
               stop = true;
            }
         } else {
            buffer.append(ch);
         }
      }

      if (index < count) {
         fields[index] = buffer.toString();
      }

      return fields;
   }

   /**
    * Resetting status and resultType to 0 makes every entry pass the filter in applyRegexRoutes.
    * The method returns true for any non-empty collection, whether or not a route matched.
    */
   private boolean queryInternal(int categoryId, Collection<ScanEntry> entries, boolean resolveNames, String lang) {
      if (entries != null && !entries.isEmpty()) {
         System.currentTimeMillis();

         for (ScanEntry entry : entries) {
            entry.hits = 0;
            entry.status = 0;
            entry.detail.resultType = 0;
         }

         this.activeQueries.incrementAndGet();
         this.ensureSource();
         this.setLastUpdateTime(System.currentTimeMillis());
         SQLiteDatabase db = this.dbHelper.getDatabase();

         try {
            if (this.loadRegexRoutes(db)) {
               this.applyRegexRoutes(db, entries, resolveNames, lang);
               System.currentTimeMillis();
            }
         } catch (Exception e) {
         }

         this.activeQueries.decrementAndGet();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Entries are keyed by item name, so when two entries share a name only the last one is copied
    * to, although both get the route's packages. It returns the number of entries copied, and only
    * entries passing ScanFilter.isMatch are queued for names.
    */
   private int applyRegexRoutes(SQLiteDatabase db, Collection<ScanEntry> entries, boolean resolveNames, String lang) {
      int matched = 0;
      HashMap<String, ScanEntry> nameToItem = new HashMap<>(entries.size());
      HashMap<String, String> itemToRoute = new HashMap<>();

      for (ScanEntry entry : entries) {
         if (entry.status == 0 || entry.detail.resultType == 0) {
            String key = ((ScanItem)entry.item).name;
            String routeId = this.matchRoute(key);
            if (!TextUtils.isEmpty(routeId)) {
               // Each call appends the route's packages string to the entry's list without
               // clearing it first.
               String packages = this.regexRoutes.get(routeId).packages;
               if (entry.detail.packages == null) {
                  entry.detail.packages = new ArrayList<>();
               }

               if (packages != null) {
                  entry.detail.packages.add(packages);
               }

               itemToRoute.put(key, routeId);
               nameToItem.put(key, entry);
            }
         }
      }

      Collection<String> routeIds = itemToRoute.values();
      if (routeIds != null && !routeIds.isEmpty()) {
         StringBuffer sql = new StringBuffer();
         sql.append(SqlBuilder.buildSelect("routeinquery", new String[]{"routeid", "resulttype", "cleartype", "filetype", "media_clean_type", "langdesc", "debug", "subroutes"}) + " where routeid in ");
         int segment = 0;
         HashMap<String, ScanEntry> routeSources = new HashMap<>(routeIds.size());
         ArrayList<ScanEntry> pending = null;
         if (resolveNames) {
            pending = new ArrayList<>(routeIds.size());
         }

         String idClause;
         // Route ids are sent in segments of at most 96, and each row fills a fresh stub that is
         // kept under its routeid only when fillItemFromCursor accepts it.
         while ((idClause = SqlBuilder.buildInClause(routeIds, 96, segment++, false)) != null) {
            Cursor cursor = null;
            try {
               String querySql = sql.toString() + idClause;
               if (DebugFlag.isDebug()) {
                  Logger.debug(TAG, "queryRegDirByHighFreqDb exec sql = %s", querySql);
               }

               cursor = db.rawQuery(querySql, null);
               if (cursor != null && cursor.getCount() != 0) {
                  while (cursor.moveToNext()) {
                     String key = cursor.getString(0);
                     ScanEntry entryStub = ScanItemFactory.createItem("temp", this.defaultLanguage);
                     if (entryStub != null && this.fillItemFromCursor(db, cursor, entryStub)) {
                        routeSources.put(key, entryStub);
                     }
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            } finally {
               if (cursor != null) {
                  cursor.close();
               }
            }
         }

         // Stubs are applied only here, after every segment has been read, so one stub can be
         // copied to several entries that matched the same route.
         for (String key : itemToRoute.keySet()) {
            if (TextUtils.isEmpty(key)) {
               continue;
            }

            String routeId = itemToRoute.get(key);
            ScanEntry source = routeSources.get(routeId);
            if (source != null) {
               ScanEntry target = nameToItem.get(key);
               if (target != null) {
                  this.copyItem(source, target);
                  RegexRoute rt = this.regexRoutes.get(routeId);
                  this.extractRouteId((ScanItem)target.item, rt);
                  if (ScanFilter.isMatch(target.detail) && resolveNames) {
                     pending.add(target);
                  }

                  ++matched;
               }
            }
         }

         if (resolveNames && pending != null) {
            this.resolveItems(db, pending, lang);
         }

         return matched;
      } else {
         return matched;
      }
   }

   private void setLastUpdateTime(long time) {
      this.lastUpdateTime = time;
   }

   /**
    * Public entry point: always resolves names, using the current default language.
    */
   public boolean queryRoutes(int categoryId, Collection<ScanEntry> items) {
      return this.queryInternal(categoryId, items, true, this.defaultLanguage);
   }

   /**
    * An empty value returns false and keeps the previous language; anything else is stored after
    * LanguageNormalizer.normalize.
    */
   public boolean setLanguage(String lang) {
      if (TextUtils.isEmpty(lang)) {
         return false;
      } else {
         this.defaultLanguage = LanguageNormalizer.normalize(lang);
         return true;
      }
   }
}
