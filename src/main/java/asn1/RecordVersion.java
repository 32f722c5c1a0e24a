package asn1;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Version of a {@link TaggedRecord}: the first element of its sequence, an INTEGER.
 */
public class RecordVersion extends ASN1Object {

    private final BigInteger value;

    private RecordVersion(BigInteger value) {
        this.value = value;
    }

    /** A RecordVersion is returned as is; anything else is read as an INTEGER. */
    public static RecordVersion getInstance(Object o) {
        if (o == null || o instanceof RecordVersion) {
            return (RecordVersion) o;
        }
        return new RecordVersion(ASN1Integer.getInstance(o).getValue());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new ASN1Integer(value);
    }
}
