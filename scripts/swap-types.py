#!/usr/bin/env python3
"""Swap resource type ids 0x01 and 0x04 of package 0x7f in a linked resource package and its R.java files.

Why: androidx/cardview/R.java is fixed source whose ids say attr is type 0x04 (0x7f04....), but
Debian's aapt 1 always makes attr type 0x01 ("First type is not attr!"). res/values/public.xml pins
the entry ids, so after linking only the two type ids differ; this script swaps them everywhere:
  - resources.arsc: typeSpec/type chunk ids, the package's type-name string pool, and every resource
    id held in entry values, style/attr bag parents, map names and map values;
  - every binary XML in the zip (AndroidManifest.xml, res/**.xml): resource map and attribute values;
  - every R.java under the given folder: the 0x7f01xxxx / 0x7f04xxxx hex literals.
Zip entries keep their order and compression; the zip is written to a temp file, then replaced.

Usage: python3 scripts/swap-types.py <resources.ap_> <R java dir>
"""
import os
import re
import struct
import sys
import tempfile
import zipfile

A, B = 0x01, 0x04
PKG = 0x7F
ID_TYPES = {0x01, 0x02, 0x07, 0x08}  # TYPE_(DYNAMIC_)REFERENCE, TYPE_(DYNAMIC_)ATTRIBUTE


def remap(rid):
    t = (rid >> 16) & 0xFF
    if rid >> 24 == PKG and t in (A, B):
        return (rid & 0xFF00FFFF) | ((B if t == A else A) << 16)
    return rid


def u16(b, o):
    return struct.unpack_from('<H', b, o)[0]


def u32(b, o):
    return struct.unpack_from('<I', b, o)[0]


def fix_id(b, o):
    struct.pack_into('<I', b, o, remap(u32(b, o)))


def fix_value(b, o):
    """Res_value at o: {u16 size, u8 res0, u8 dataType, u32 data}."""
    if b[o + 3] in ID_TYPES:
        fix_id(b, o + 4)


def chunks(b, start, end):
    """Yield (offset, type, headerSize, size) of the chunks in b[start:end]."""
    while start + 8 <= end:
        typ, hsize, size = struct.unpack_from('<HHI', b, start)
        if size < 8:
            raise ValueError('bad chunk at %d' % start)
        yield start, typ, hsize, size
        start += size


# ---- resources.arsc -------------------------------------------------------------------------

def swap_pool_strings(pool, i, j):
    """Return a copy of a ResStringPool chunk with strings i and j exchanged (UTF-8/16 kept)."""
    _, hsize, _, count, styles, flags, sstart, _ = struct.unpack_from('<HHIIIIII', pool, 0)
    if styles:
        raise ValueError('type string pool with styles')
    utf8 = flags & 0x100
    offs = struct.unpack_from('<%dI' % count, pool, hsize)
    raw = []
    for off in offs:  # raw encoded string: length prefix(es), data, terminator
        p = sstart + off
        if utf8:
            p += 2 if pool[p] & 0x80 else 1  # length in chars
            n = pool[p] & 0x7F
            if pool[p] & 0x80:
                n, p = (n << 8) | pool[p + 1], p + 2
            else:
                p += 1
            raw.append(bytes(pool[sstart + off:p + n + 1]))
        else:
            n = u16(pool, p)
            if n & 0x8000:
                n, p = ((n & 0x7FFF) << 16) | u16(pool, p + 2), p + 4
            else:
                p += 2
            raw.append(bytes(pool[sstart + off:p + 2 * n + 2]))
    raw[i], raw[j] = raw[j], raw[i]
    new_offs, pos = [], 0
    for r in raw:
        new_offs.append(pos)
        pos += len(r)
    data = b''.join(raw)
    data += b'\0' * (-len(data) % 4)
    sstart = hsize + 4 * count
    header = struct.pack('<HHIIIIII', 1, hsize, sstart + len(data), count, 0,
                         flags & ~1, sstart, 0)  # clear SORTED_FLAG
    return header + bytes(pool[28:hsize]) + struct.pack('<%dI' % count, *new_offs) + data


def fix_entry(b, e):
    size, flags = u16(b, e), u16(b, e + 2)
    if flags & 0x8:  # FLAG_COMPACT (aapt2): {u16 key, u16 flags(dataType in high byte), u32 data}
        if flags >> 8 in ID_TYPES:
            fix_id(b, e + 4)
    elif flags & 0x1:  # FLAG_COMPLEX: ResTable_map_entry {.., u32 parent, u32 count} + maps
        fix_id(b, e + 8)
        count = u32(b, e + 12)
        maps = []
        for k in range(count):
            m = e + size + 12 * k  # ResTable_map {u32 name, Res_value value}
            fix_id(b, m)
            fix_value(b, m + 4)
            maps.append(bytes(b[m:m + 12]))
        # bags are kept sorted by name; the swap keeps the order in practice, but make sure
        maps.sort(key=lambda m: u32(m, 0))
        b[e + size:e + size + 12 * count] = b''.join(maps)
    else:
        fix_value(b, e + size)


def fix_type(b, c, hsize):
    """ResTable_type: {header, u8 id, u8 flags, u16 reserved, u32 entryCount, u32 entriesStart, config}."""
    tflags, count, estart = b[c + 9], u32(b, c + 12), u32(b, c + 16)
    offsets = []
    for k in range(count):
        if tflags & 0x01:  # FLAG_SPARSE: {u16 index, u16 offset / 4}
            offsets.append(u16(b, c + hsize + 4 * k + 2) * 4)
        elif tflags & 0x02:  # FLAG_OFFSET16: u16 offset / 4, 0xffff = no entry
            o = u16(b, c + hsize + 2 * k)
            if o != 0xFFFF:
                offsets.append(o * 4)
        else:
            o = u32(b, c + hsize + 4 * k)
            if o != 0xFFFFFFFF:  # NO_ENTRY
                offsets.append(o)
    for o in offsets:
        fix_entry(b, c + estart + o)


def swap_id_byte(b, o):
    if b[o] in (A, B):
        b[o] = B if b[o] == A else A


def fix_package(b, p, hsize):
    if u32(b, p + 8) != PKG:
        return
    for c, typ, ch, size in chunks(b, p + hsize, p + u32(b, p + 4)):
        if typ == 0x0202:  # RES_TABLE_TYPE_SPEC_TYPE
            swap_id_byte(b, c + 8)
        elif typ == 0x0201:  # RES_TABLE_TYPE_TYPE
            fix_type(b, c, ch)
            swap_id_byte(b, c + 8)


def fix_arsc(data):
    b = bytearray(data)
    if u16(b, 0) != 0x0002:
        raise ValueError('resources.arsc is not a resource table')
    for p, typ, hsize, size in list(chunks(b, u16(b, 2), len(b))):
        if typ != 0x0200 or u32(b, p + 8) != PKG:
            continue
        # ResTable_package: {header, u32 id, char16 name[128], u32 typeStrings, lastPublicType,
        #                    u32 keyStrings, lastPublicKey, ...}
        ts, ks = u32(b, p + 268), u32(b, p + 276)
        old = b[p + ts:p + ts + u32(b, p + ts + 4)]
        new = swap_pool_strings(old, A - 1, B - 1)
        b[p + ts:p + ts + len(old)] = new
        delta = len(new) - len(old)
        if delta:  # only if the pool was not packed as we pack it
            struct.pack_into('<I', b, p + 4, size + delta)
            struct.pack_into('<I', b, 4, len(b))
            if ks > ts:
                struct.pack_into('<I', b, p + 276, ks + delta)
    for p, typ, hsize, size in chunks(b, u16(b, 2), len(b)):
        if typ == 0x0200:
            fix_package(b, p, hsize)
    return bytes(b)


# ---- binary XML -----------------------------------------------------------------------------

def fix_xml(data):
    b = bytearray(data)
    for c, typ, hsize, size in chunks(b, u16(b, 2), len(b)):
        if typ == 0x0180:  # RES_XML_RESOURCE_MAP_TYPE: u32 ids
            for o in range(c + hsize, c + size, 4):
                fix_id(b, o)
        elif typ == 0x0102:  # RES_XML_START_ELEMENT_TYPE: ResXMLTree_attrExt after the node header
            x = c + hsize
            astart, asize, acount = struct.unpack_from('<HHH', b, x + 8)
            for k in range(acount):
                # ResXMLTree_attribute {u32 ns, u32 name, u32 rawValue, Res_value typedValue}
                fix_value(b, x + astart + asize * k + 12)
        elif typ == 0x0104:  # RES_XML_CDATA_TYPE: {u32 data, Res_value typedValue}
            fix_value(b, c + hsize + 4)
    return bytes(b)


def is_binary_xml(data):
    return len(data) >= 8 and struct.unpack_from('<HHI', data, 0) == (0x0003, 8, len(data))


# ---- zip and R.java -------------------------------------------------------------------------

def fix_zip(path):
    with zipfile.ZipFile(path) as zin:
        fd, tmp = tempfile.mkstemp(dir=os.path.dirname(os.path.abspath(path)), suffix='.tmp')
        os.close(fd)
        try:
            with zipfile.ZipFile(tmp, 'w') as zout:
                for info in zin.infolist():
                    data = zin.read(info)
                    if info.filename == 'resources.arsc':
                        data = fix_arsc(data)
                    elif is_binary_xml(data):
                        data = fix_xml(data)
                    zout.writestr(info, data)  # same ZipInfo: same name, order, compression
            os.replace(tmp, path)
        except BaseException:
            os.unlink(tmp)
            raise


HEX = re.compile(r'\b0x7f0([%x%x])([0-9a-fA-F]{4})\b' % (A, B), re.I)


def fix_r_java(root):
    swap = {'%x' % A: '%x' % B, '%x' % B: '%x' % A}
    for d, _, files in os.walk(root):
        for f in files:
            if f == 'R.java':
                p = os.path.join(d, f)
                with open(p, encoding='utf-8') as fh:
                    text = fh.read()
                new = HEX.sub(lambda m: '0x7f0' + swap[m.group(1)] + m.group(2), text)
                if new != text:
                    with open(p, 'w', encoding='utf-8') as fh:
                        fh.write(new)


if __name__ == '__main__':
    if len(sys.argv) != 3:
        sys.exit('usage: swap-types.py <resources.ap_> <R java dir>')
    fix_zip(sys.argv[1])
    fix_r_java(sys.argv[2])
