// Stand-in for an internal type of the IronSource SDK's file cache (not served here) that the tree names
// storage.CacheEntries; cache/metadata/CacheComponents only keeps one.
package storage;

public class CacheEntries {
}
