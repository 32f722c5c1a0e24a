package asn1;

import java.math.BigInteger;
import java.util.Enumeration;

import jg.b0_2;
import jg.g_2;
import jg.k_2;
import jg.n_2;
import jg.p_2;
import jg.q1_2;
import jg.r1_2;
import jg.u_2;
import jg.v;
import jg.y1_2;
import yh.b_2;

/**
 * Record built from a version and five optional fields; fields left null are omitted when
 * encoding.
 */
public class TaggedRecord extends p_2 {


    public RecordVersion version;

    public k_2 issuer;

    public String description;

    public BigInteger serialNumber;

    public b_2 validTo;
    public b_2 validFrom;

    public TaggedRecord(RecordVersion version, BigInteger serialNumber, k_2 issuer, b_2 validFrom, String description, b_2 validTo) {
        this.version = version;
        this.issuer = issuer;
        this.description = description;
        this.serialNumber = serialNumber;
        this.validTo = validTo;
        this.validFrom = validFrom;
    }

    /**
     * A null argument returns null and a TaggedRecord is returned as is. Anything else that is not
     * a v throws, naming its class.
     */
    public static TaggedRecord getInstance(
            Object o) {
        if (o == null || o instanceof TaggedRecord) {
            return (TaggedRecord) o;
        }
        if (o instanceof v) {
            return new TaggedRecord((v) o);
        } else {
            throw new IllegalArgumentException("illegal object in getInstance: "
                    + o.getClass().getName());
        }
    }

    // Encodes the version followed by the optional fields under tags 0 to 4
    @Override
    public u_2 e() {
        // Order matters: the version goes first, then tags 0 to 4 in rising order. The sequence
        // constructor reads the version from the first element.
        g_2 records = new g_2(6);
        records.a(this.version);
        BigInteger sn=this.serialNumber;

        if (sn != null) {
            records.a(new y1_2(false, 0, new n_2(sn)));
        }

        k_2 issuer=this.issuer;
        if (issuer != null) {
            records.a(new y1_2(false, 1, issuer));
        }

        b_2 validFrom=this.validFrom;
        if (validFrom != null) {
            // Tags 2 and 4 pass true here and b_2.m(o, true) when read; tags 0, 1 and 3 pass false
            // both ways. Change both sides together.
            records.a(new y1_2(true, 2, validFrom));
        }
        String desc=this.description;
        if (desc != null) {
            records.a(new y1_2(false, 3, new q1_2(desc,true)));
        }
        b_2 validTo=this.validTo;
        if (validTo != null) {
            records.a(new y1_2(true, 4, validTo));
        }
        return new r1_2(records);
    }

    public k_2 getIssuer() {
        return issuer;
    }

    public String getDescription() {
        return description;
    }

    public BigInteger getSerialNumber() {
        return serialNumber;
    }

    public RecordVersion getVersion(){
        return version;
    }

    public b_2 getValidFrom() {
        return validFrom;
    }

    public b_2 getValidTo() {
        return validTo;
    }

    /**
     * Only the version is required. A missing tag leaves its field null, and a repeated tag keeps
     * the last value.
     */
    public TaggedRecord(v seq) {
        if (seq.size() < 1) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        Enumeration e = seq.x();
        this.version = RecordVersion.getInstance(e.nextElement());

        while (e.hasMoreElements()) {
            b0_2 o = b0_2.u(e.nextElement());
            switch (o.d()) {
                case 0:
                    this.serialNumber = n_2.v(o,false).x();
                    break;
                case 1:
                    this.issuer = k_2.z(o,false);
                    break;
                case 2:
                    this.validFrom = b_2.m(o,true);
                    break;
                case 3:
                    this.description = q1_2.v(o,false).f();
                    break;
                case 4:
                    this.validTo = b_2.m(o,true);
                    break;
                // Any tag outside 0 to 4 rejects the whole sequence.
                default:
                    throw new IllegalArgumentException("Bad tag number: "
                            + o.d());
            }
        }
    }


}
