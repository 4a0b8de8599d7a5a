package oracle.mtg.msaccess.server;

/**
 * Ids of one source object to map: the object's own id (0 for a database) and the id of the
 * database it belongs to.
 */
final class ObjectInfo
{
   public ObjectInfo(int sourceObjectId, int sourceDatabaseId)
   {
      _sourceObjectId = sourceObjectId;
      _sourceDatabaseId = sourceDatabaseId;
   }

   public int getSourceObjectId()
   {
      return _sourceObjectId;
   }

   public int getSourceDatabaseId()
   {
      return _sourceDatabaseId;
   }

   private final int _sourceObjectId;
   private final int _sourceDatabaseId;
}
