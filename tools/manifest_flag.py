#!/usr/bin/env python3
# Why this exists: the manifest's <application android:enableOnBackInvokedCallback="true"> (API 33) is unknown to
# Debian's aapt, which links against framework-res.apk of API 29. res.sh gives aapt the manifest without it; this
# tool then adds it to the compiled (binary XML) AndroidManifest.xml inside the resource apk.
# Usage: manifest_flag.py target/resources.ap_
import struct, sys, zipfile

NAME = "enableOnBackInvokedCallback"
ATTR_ID = 0x0101066C  # android.R.attr.enableOnBackInvokedCallback (16844396 in android-all 35's android.R$attr)
ANDROID = "http://schemas.android.com/apk/res/android"


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


def patch(d):
    # String pool (UTF-16, as aapt writes XML files): read all strings.
    _, hs, size, count, styles, flags, start, _ = struct.unpack_from('<HHIIIIII', d, 8)
    assert styles == 0 and not flags & 0x100
    strings = []
    for i in range(count):
        o = 8 + start + u32(d, 8 + hs + 4 * i)
        n = struct.unpack_from('<H', d, o)[0]
        assert n < 0x8000  # no string this long in a manifest: one length word
        strings.append(d[o + 2:o + 2 + 2 * n].decode('utf-16-le'))
    # Resource map: one attribute id per string at its start; the new name joins its end.
    rm = 8 + size
    at = (u32(d, rm + 4) - 8) // 4
    ids = list(struct.unpack_from('<%dI' % at, d, rm + 8)) + [ATTR_ID]
    strings.insert(at, NAME)
    data, offsets = b'', []
    for s in strings:
        e = s.encode('utf-16-le')
        offsets.append(len(data))
        data += struct.pack('<H', len(e) // 2) + e + b'\0\0'
    data += b'\0' * (-len(data) % 4)
    n = len(strings)
    out = struct.pack('<HHIIIIII', 1, 28, 28 + 4 * n + len(data), n, 0, flags, 28 + 4 * n, 0)
    out += struct.pack('<%dI' % n, *offsets) + data
    out += struct.pack('<HHI', 0x0180, 8, 8 + 4 * len(ids)) + struct.pack('<%dI' % len(ids), *ids)

    def shift(b, o):  # a string index at or after the new string moves up by one
        i = u32(b, o)
        if i != 0xFFFFFFFF and i >= at:
            struct.pack_into('<I', b, o, i + 1)

    o = rm + 8 + 4 * at
    while o < len(d):
        typ, _, nsize = struct.unpack_from('<HHI', d, o)
        node = bytearray(d[o:o + nsize])
        o += nsize
        shift(node, 12)  # comment
        if typ == 0x0104:  # CDATA: text, typed value
            shift(node, 16)
            if node[27] == 3:
                shift(node, 28)
        elif typ in (0x0100, 0x0101, 0x0103):  # namespace prefix/uri, end element ns/name
            shift(node, 16); shift(node, 20)
        elif typ == 0x0102:  # start element: ns, name, then attributes (ns, name, raw value, typed value)
            shift(node, 16); shift(node, 20)
            astart, asize, count = struct.unpack_from('<HHH', node, 24)
            attrs = [bytearray(node[16 + astart + k * asize:16 + astart + (k + 1) * asize]) for k in range(count)]
            for a in attrs:
                shift(a, 0); shift(a, 4); shift(a, 8)
                if a[15] == 3:
                    shift(a, 16)
            if strings[u32(node, 20)] == 'application':
                rid = lambda a: ids[u32(a, 4)] if u32(a, 4) < len(ids) else 0xFFFFFFFF
                k = next((i for i, a in enumerate(attrs) if rid(a) > ATTR_ID), count)
                attrs.insert(k, bytearray(struct.pack('<IIIHBBI', strings.index(ANDROID), at, 0xFFFFFFFF, 8, 0, 0x12, 0xFFFFFFFF)))
                struct.pack_into('<H', node, 28, count + 1)
                for w in (30, 32, 34):  # 1-based positions of the id, class and style attributes
                    v = struct.unpack_from('<H', node, w)[0]
                    struct.pack_into('<H', node, w, v + 1 if v > k else v)
            node = node[:16 + astart] + b''.join(attrs)
            struct.pack_into('<I', node, 4, len(node))
        out += node
    return struct.pack('<HHI', 3, 8, 8 + len(out)) + out


apk = sys.argv[1]
with zipfile.ZipFile(apk) as z:
    entries = [(i, z.read(i)) for i in z.infolist()]
with zipfile.ZipFile(apk, 'w') as z:
    for i, b in entries:
        z.writestr(i, patch(b) if i.filename == 'AndroidManifest.xml' else b)
