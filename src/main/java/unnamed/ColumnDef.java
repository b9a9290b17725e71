package unnamed;

/** A column of a TableSchema, or, with primaryKeys set, the table's compound primary key. */
public class ColumnDef {
    public String name;
    public String type;
    public boolean notNull;
    public boolean primaryKey;
    public boolean autoIncrement;
    public String[] primaryKeys;
}
