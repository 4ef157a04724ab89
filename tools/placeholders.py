#!/usr/bin/env python3
"""Writes the placeholder art the code sets: small solid-colour PNG files (pure Python, zlib + struct).

Stand-in for the app's missing images. Mipmaps go to src/main/res/mipmap-xhdpi, the drawables the
code sets (and the title-tag icon pinned in values/public.xml) to src/main/res/drawable-xhdpi.
States are told apart by colour: *_yes/*_on/*_select are blue or green, *_no/*_off grey.
ico_hot_index is a GIF (TabFragment1 loads it with Glide's asGif()), also one flat colour.
Run from the repo root: python3 tools/placeholders.py
"""
import os
import struct
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')

ON = 0x1E88E5      # selected / on: blue
OFF = 0xB0B0B0     # unselected / off: grey

# name: (rgb, width, height)
MIPMAPS = {
    'add': (0x1E88E5, 48, 48),
    'add_select_off': (OFF, 48, 48),
    'add_select_on': (0x43A047, 48, 48),
    'duishou': (0xE53935, 96, 96),
    'exclusive_vip': (0xC9A14A, 360, 120),
    'gone': (0x9E9E9E, 48, 48),
    'visible': (0x1E88E5, 48, 48),
    'ic_guanzhu': (OFF, 48, 48),
    'ic_guanzhu_select': (0xFB8C00, 48, 48),
    'ico_android_pic': (0x7CB342, 240, 240),
    'ico_ios_pic': (0x546E7A, 240, 240),
    'ico_banner1': (0x42A5F5, 720, 300),
    'ico_banner2': (0x26A69A, 720, 300),
    'ico_head_def': (0xBDBDBD, 96, 96),
    'ico_index_1': (0xEF5350, 96, 96),
    'ico_index_2': (0xAB47BC, 96, 96),
    'ico_index_3': (0x5C6BC0, 96, 96),
    'ico_index_4': (0x29B6F6, 96, 96),
    'ico_index_5': (0x26A69A, 96, 96),
    'ico_index_6': (0x9CCC65, 96, 96),
    'ico_index_7': (0xFFCA28, 96, 96),
    'ico_index_8': (0xFF7043, 96, 96),
    'ico_select_pay': (0x43A047, 48, 48),
    'ico_yjfk_mr': (0xE0E0E0, 160, 160),
    'jianzaoshi': (0x3949AB, 96, 96),
    'jingying': (0x00897B, 96, 96),
    'quye': (0x8E24AA, 96, 96),
    'yeji': (0xF4511E, 96, 96),
    'logo320_white': (0x1565C0, 320, 320),
    'pay_select_off': (OFF, 48, 48),
    'pay_select_on': (0x43A047, 48, 48),
    'select_bg': (0xE3F2FD, 160, 64),
    'tab_main_no': (OFF, 48, 48),
    'tab_main_yes': (0x1E88E5, 48, 48),
    'tab_sub_no': (0xA0A0A0, 48, 48),
    'tab_sub_yes': (0x43A047, 48, 48),
    'tab_fw_no': (0xA8A8A8, 48, 48),
    'tab_fw_yes': (0xFB8C00, 48, 48),
    'tab_sxy_no': (0x989898, 48, 48),
    'tab_sxy_yes': (0x8E24AA, 48, 48),
    'tab_mine_no': (0xB8B8B8, 48, 48),
    'tab_mine_yes': (0xE53935, 48, 48),
}

DRAWABLES = {
    'bg_c5c5c5_circular_': (0xC5C5C5, 48, 48),
    'select_time': (0xE3F2FD, 160, 64),
    'sub_bg_1': (0xFFE0B2, 96, 48),
    'sub_bg_2': (0xC8E6C9, 96, 48),
    'sub_bg_3': (0xBBDEFB, 96, 48),
    'vip_select_off': (0xF5F5F5, 200, 200),
    'vip_select_on': (0xFFE082, 200, 200),
    # the "标" tag drawn before list titles (<img src='2131558546'/>), pinned in values/public.xml
    'ico_title_tag': (0xE53935, 40, 40),
}


def png(rgb, w, h):
    r, g, b = (rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255
    row = b'\x00' + bytes((r, g, b)) * w
    raw = row * h

    def chunk(kind, data):
        return (struct.pack('>I', len(data)) + kind + data
                + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff))

    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9))
            + chunk(b'IEND', b''))


def gif(rgb, w, h):
    """One-colour GIF89a; the LZW stream sends a clear code before each pixel so codes stay 3 bits."""
    r, g, b = (rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255
    codes = []
    for _ in range(w * h):
        codes += [4, 0]          # clear, pixel index 0
    codes.append(5)              # end of information
    bits, nbits, out = 0, 0, bytearray()
    for c in codes:
        bits |= c << nbits
        nbits += 3
        while nbits >= 8:
            out.append(bits & 255)
            bits >>= 8
            nbits -= 8
    if nbits:
        out.append(bits & 255)
    blocks = b''.join(bytes((len(out[i:i + 255]),)) + bytes(out[i:i + 255]) for i in range(0, len(out), 255))
    return (b'GIF89a' + struct.pack('<HHBBB', w, h, 0x80, 0, 0)
            + bytes((r, g, b, 255, 255, 255))
            + b',' + struct.pack('<HHHHB', 0, 0, w, h, 0)
            + b'\x02' + blocks + b'\x00;')


def write_all(folder, table):
    d = os.path.join(RES, folder)
    os.makedirs(d, exist_ok=True)
    for name, (rgb, w, h) in sorted(table.items()):
        with open(os.path.join(d, name + '.png'), 'wb') as f:
            f.write(png(rgb, w, h))


if __name__ == '__main__':
    write_all('mipmap-xhdpi', MIPMAPS)
    write_all('drawable-xhdpi', DRAWABLES)
    with open(os.path.join(RES, 'drawable-xhdpi', 'ico_hot_index.gif'), 'wb') as f:
        f.write(gif(0xFF5722, 96, 48))
    print('%d mipmaps, %d drawables' % (len(MIPMAPS), len(DRAWABLES)))
