package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The four save slots. Record i + 1 of the record store "slots" holds slot i as two UTF strings,
 * name and description; a missing or empty record is a slot never written.
 */
public final class SaveSlots
{
    public static final String STORE = "slots";

    /** {name, description} of each slot; name is null for a slot never written. */
    public static String[][] slots = new String[4][2];

    public static void load()
    {
        try
        {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            for (int i = 0; i < slots.length; ++i)
            {
                slots[i] = new String[2];
                if (i + 1 < store.getNextRecordID() && store.getRecordSize(i + 1) > 0)
                {
                    DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(i + 1)));
                    slots[i][0] = in.readUTF();
                    slots[i][1] = in.readUTF();
                }
            }
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            throw new RuntimeException("load slots: " + e);
        }
    }

    /** Writes slot index back to the record store. */
    public static void save(int index)
    {
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(slots[index][0]);
            out.writeUTF(slots[index][1]);
            byte[] data = bytes.toByteArray();

            RecordStore store = RecordStore.openRecordStore(STORE, true);
            // Slots before this one that were never written get empty records, so that record
            // ids keep matching slot numbers.
            while (store.getNextRecordID() <= index + 1)
                store.addRecord(null, 0, 0);
            store.setRecord(index + 1, data, 0, data.length);
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            throw new RuntimeException("save slot " + index + ": " + e);
        }
    }
}
