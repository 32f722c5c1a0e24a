/*
 * Round-trips TaggedRecord through DER bytes and checks what getInstance accepts. A record built
 * from a version, serial number, issuer octets, two Time values and a description is encoded with
 * getEncoded, parsed with ASN1Primitive.fromByteArray and read back through
 * TaggedRecord.getInstance. Optional fields set to null are left out of the sequence and read back
 * as null. getInstance throws IllegalArgumentException, with exact messages, for an unknown tag,
 * an empty sequence and a non-ASN.1 object, and returns null for null.
 */
package asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.Time;
import org.junit.Test;

public class TaggedRecordTest {

    /**
     * Builds a RecordVersion from a plain integer; versions are then compared with equals.
     */
    private static RecordVersion version(int v) {
        return RecordVersion.getInstance(new ASN1Integer(v));
    }

    @Test
    public void roundTripKeepsEveryField() throws Exception {
        // Fixed millisecond instants keep the test repeatable, and dates are compared through
        // getDate.
        Time from = new Time(new Date(1_600_000_000_000L));
        Time to = new Time(new Date(1_700_000_000_000L));
        TaggedRecord record = new TaggedRecord(version(2), BigInteger.valueOf(12345),
                new DEROctetString(new byte[]{1, 2, 3}), from, "Board 7", to);

        TaggedRecord read = TaggedRecord.getInstance(ASN1Primitive.fromByteArray(record.getEncoded()));

        assertEquals(version(2), read.getVersion());
        assertEquals(BigInteger.valueOf(12345), read.getSerialNumber());
        assertArrayEquals(new byte[]{1, 2, 3}, read.getIssuer().getOctets());
        assertEquals(from.getDate(), read.getValidFrom().getDate());
        assertEquals("Board 7", read.getDescription());
        assertEquals(to.getDate(), read.getValidTo().getDate());
    }

    @Test
    public void nullFieldsAreOmittedAndReadBackAsNull() throws Exception {
        TaggedRecord record = new TaggedRecord(version(1), null, null, null, "only", null);
        // With only the version and the description set, the sequence has 2 elements, so the four
        // null fields add nothing to the encoding.
        assertEquals(2, ((DERSequence) record.toASN1Primitive()).size());

        TaggedRecord read = TaggedRecord.getInstance(ASN1Primitive.fromByteArray(record.getEncoded()));
        assertEquals("only", read.getDescription());
        assertNull(read.getSerialNumber());
        assertNull(read.getIssuer());
        assertNull(read.getValidFrom());
        assertNull(read.getValidTo());
    }

    @Test
    public void rejectsUnknownTagsEmptySequencesAndOtherObjects() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(1));
        // The element is tagged 5 with explicit set to false; getInstance rejects it with "Bad tag
        // number: 5".
        v.add(new DERTaggedObject(false, 5, new ASN1Integer(9)));
        expectIllegal(new DERSequence(v), "Bad tag number: 5");
        expectIllegal(new DERSequence(), "Bad sequence size: 0");
        // A String is refused with a message that names its class.
        expectIllegal("text", "illegal object in getInstance: java.lang.String");
        assertNull(TaggedRecord.getInstance(null));
    }

    /**
     * fail sits inside the try, but its AssertionError is not an IllegalArgumentException, so an
     * accepted input still fails the test.
     */
    private static void expectIllegal(Object o, String message) {
        try {
            TaggedRecord.getInstance(o);
            fail("accepted " + o);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
