/*
 * Converts a record to and from a DER SEQUENCE. The first element is the version, and the rest are
 * optional context-tagged fields: serial number under 0, issuer under 1, valid-from under 2,
 * description under 3 and valid-to under 4. toASN1Primitive writes only the non-null fields, in
 * tag order. The sequence constructor reads them back by tag number in whatever order they appear.
 * getInstance passes raw sequences to that constructor.
 */
package asn1;

import java.math.BigInteger;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.Time;

public class TaggedRecord extends ASN1Object {


    public RecordVersion version;

    public ASN1OctetString issuer;

    public String description;

    public BigInteger serialNumber;

    public Time validTo;
    public Time validFrom;

    /**
     * Arguments after the version follow tag order 0 to 4, so validFrom comes before description
     * and validTo comes last. Any optional argument left null is omitted from the encoding.
     */
    public TaggedRecord(RecordVersion version, BigInteger serialNumber, ASN1OctetString issuer, Time validFrom, String description, Time validTo) {
        this.version = version;
        this.issuer = issuer;
        this.description = description;
        this.serialNumber = serialNumber;
        this.validTo = validTo;
        this.validFrom = validFrom;
    }

    /**
     * A null argument returns null and a TaggedRecord is returned as is. Anything else that is not
     * an ASN1Sequence throws, naming its class.
     */
    public static TaggedRecord getInstance(
            Object o) {
        if (o == null || o instanceof TaggedRecord) {
            return (TaggedRecord) o;
        }
        if (o instanceof ASN1Sequence) {
            return new TaggedRecord((ASN1Sequence) o);
        } else {
            throw new IllegalArgumentException("illegal object in getInstance: "
                    + o.getClass().getName());
        }
    }

    // Encodes the version followed by the optional fields under tags 0 to 4
    @Override
    public ASN1Primitive toASN1Primitive() {
        // A capacity of 6 covers the version plus all five optional fields, which is the most this
        // sequence can hold.
        ASN1EncodableVector records = new ASN1EncodableVector(6);
        records.add(this.version);
        BigInteger sn=this.serialNumber;

        if (sn != null) {
            records.add(new DERTaggedObject(false, 0, new ASN1Integer(sn)));
        }

        ASN1OctetString issuer=this.issuer;
        if (issuer != null) {
            records.add(new DERTaggedObject(false, 1, issuer));
        }

        // Time is an ASN.1 CHOICE of UTCTime or GeneralizedTime, and a CHOICE must be tagged
        // explicitly so the chosen alternative stays visible. That is why tags 2 and 4 are
        // explicit.
        Time validFrom=this.validFrom;
        if (validFrom != null) {
            // Tags 2 and 4 pass true here and Time.getInstance(o, true) when read; tags 0, 1 and 3 pass false
            // both ways. Change both sides together.
            records.add(new DERTaggedObject(true, 2, validFrom));
        }
        String desc=this.description;
        if (desc != null) {
            // The true argument turns on PrintableString validation, so a description with
            // characters outside that set makes encoding throw IllegalArgumentException.
            records.add(new DERTaggedObject(false, 3, new DERPrintableString(desc,true)));
        }
        Time validTo=this.validTo;
        if (validTo != null) {
            records.add(new DERTaggedObject(true, 4, validTo));
        }
        return new DERSequence(records);
    }

    public ASN1OctetString getIssuer() {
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

    public Time getValidFrom() {
        return validFrom;
    }

    public Time getValidTo() {
        return validTo;
    }

    public TaggedRecord(ASN1Sequence seq) {
        // An empty sequence is rejected because the version is required. A one-element sequence
        // gives a record whose optional fields are all null.
        if (seq.size() < 1) {
            throw new IllegalArgumentException("Bad sequence size: "
                    + seq.size());
        }

        Enumeration e = seq.getObjects();
        this.version = RecordVersion.getInstance(e.nextElement());

        // Fields may arrive in any order, and a repeated tag overwrites the earlier value. For
        // example, two [0] elements holding 5 then 7 leave serialNumber as 7.
        while (e.hasMoreElements()) {
            // Every element after the version must be a tagged object; any other kind makes
            // getInstance throw.
            ASN1TaggedObject o = ASN1TaggedObject.getInstance(e.nextElement());
            switch (o.getTagNo()) {
                case 0:
                    this.serialNumber = ASN1Integer.getInstance(o,false).getValue();
                    break;
                case 1:
                    this.issuer = ASN1OctetString.getInstance(o,false);
                    break;
                case 2:
                    this.validFrom = Time.getInstance(o,true);
                    break;
                case 3:
                    this.description = DERPrintableString.getInstance(o,false).getString();
                    break;
                case 4:
                    this.validTo = Time.getInstance(o,true);
                    break;
                // Any tag above 4 stops decoding with an exception, so no extra fields are
                // accepted.
                default:
                    throw new IllegalArgumentException("Bad tag number: "
                            + o.getTagNo());
            }
        }
    }


}
