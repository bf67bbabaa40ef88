#!/usr/bin/env python3
"""Paints the placeholder art under assets/ (not needed at run time).

Reads every assets/textures/<dir>/pack.atlas and paints its pack.png: each region
rectangle gets a flat light colour per atlas (a darker shade for "activo" regions,
opaque for full-width backgrounds, translucent otherwise) with a 1px darker border;
the digit strips get the digits 0,9,8..1,0 from top to bottom. Also writes the three
window icons and, when sox is installed, the silent music/sound clips.
"""
import os, struct, subprocess, zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'assets')
HUES = {'assetLoader': (200, 220, 255), 'board': (205, 235, 205), 'common1': (255, 230, 200),
        'common2': (235, 215, 255), 'common3': (240, 240, 240), 'common4': (200, 240, 245),
        'common5': (215, 230, 250), 'common6': (255, 245, 190), 'ending': (250, 215, 215),
        'mainMenu': (190, 225, 250), 'map': (225, 245, 200), 'options': (210, 245, 225),
        'players': (245, 225, 245), 'quit': (250, 225, 205), 'skins': (250, 250, 215),
        'status': (220, 220, 250), 'story': (245, 235, 220), 'victory': (255, 235, 175)}
DIGITS = ['111101101101111', '010110010010111', '111001111100111', '111001111001111',
          '101101111001001', '111100111001111', '111100111101111', '111001001001001',
          '111101111101111', '111101111001111']
SOUNDS = ['play_session', 'ArrrgPirata', 'gritoPirata', 'hitpirate', 'golpeRataTres', 'TirarLetra',
          'evil', 'gritohombre', 'wood', 'wood2', 'logro3', 'nagi-applause3', 'nagi-awesome', 'punch',
          'Monster2', 'bomb_explode', 'stamp', 'victory_coins', 'nagi-trophies', 'chestopen',
          'EfectoObtener', 'selectDeckLetter', 'Pez', 'Yahoo2', 'slide2', 'slide4', 'sonido_logro']
MUSIC = ['introNagi2', 'musicaNeutral', 'introClasico', 'logroVictoria', 'victoria3', 'final']


def write_png(path, w, h, rows):
    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data))
    raw = b''.join(b'\0' + bytes(r) for r in rows)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def fill(rows, x, y, w, h, rgba):
    for r in rows[y:y + h]:
        r[x * 4:(x + w) * 4] = bytes(rgba) * w


def box(rows, x, y, w, h, rgb, alpha):
    dark = tuple(c * 3 // 5 for c in rgb) + (255,)
    fill(rows, x, y, w, h, dark)
    if w > 2 and h > 2:
        fill(rows, x + 1, y + 1, w - 2, h - 2, tuple(rgb) + (alpha,))


def digits(rows, x, y, w, h):
    cell = h // 11
    s = max(1, min(w // 4, cell // 6))
    for r in range(11):
        glyph = DIGITS[(10 - r) % 10]
        gx, gy = x + (w - 3 * s) // 2, y + r * cell + (cell - 5 * s) // 2
        for i, bit in enumerate(glyph):
            if bit == '1':
                fill(rows, gx + i % 3 * s, gy + i // 3 * s, s, s, (40, 40, 40, 255))


def paint_atlas(d):
    rects = {}
    name = None
    for line in open(os.path.join(ROOT, 'textures', d, 'pack.atlas')):
        line = line.rstrip('\n')
        if line and not line.startswith(' ') and ':' not in line and not line.endswith('.png'):
            name = line
        elif line.startswith('  xy:'):
            xy = tuple(int(v) for v in line[5:].split(','))
        elif line.startswith('  size:'):
            rects[xy + tuple(int(v) for v in line[7:].split(','))] = name
    W = max(x + w for x, y, w, h in rects)
    H = max(y + h for x, y, w, h in rects)
    rows = [bytearray(W * 4) for _ in range(H)]
    rgb = HUES.get(d, (230, 230, 230))
    for (x, y, w, h), n in rects.items():
        active = 'activ' in n.lower() and 'inactiv' not in n.lower()
        box(rows, x, y, w, h, tuple(c * 4 // 5 for c in rgb) if active else rgb, 255 if w >= 1000 else 170)
        if n.startswith('digitscolumn'):
            digits(rows, x, y, w, h)
    write_png(os.path.join(ROOT, 'textures', d, 'pack.png'), W, H, rows)


def main():
    for d in sorted(os.listdir(os.path.join(ROOT, 'textures'))):
        paint_atlas(d)
    os.makedirs(os.path.join(ROOT, 'data', 'icons'), exist_ok=True)
    for n in (128, 32, 16):
        rows = [bytearray(n * 4) for _ in range(n)]
        box(rows, 0, 0, n, n, (120, 190, 240), 255)
        write_png(os.path.join(ROOT, 'data', 'icons', 'icono%dx%d.png' % (n, n)), n, n, rows)
    for folder, names in (('music', MUSIC), ('sound', SOUNDS)):
        os.makedirs(os.path.join(ROOT, folder), exist_ok=True)
        for n in names:  # 0.9.9's OggInputStream decodes nothing from a clip under ~4 KB
            subprocess.check_call(['sox', '-n', '-r', '22050', '-c', '1',
                                   os.path.join(ROOT, folder, n + '.ogg'), 'trim', '0', '0.5'])


if __name__ == '__main__':
    main()
