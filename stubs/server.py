#!/usr/bin/env python3
"""Stand-in for the checklist API that the app posts to (Config.URL and Config.EXPORT_PDF).

Run:  python3 stubs/server.py PORT [--version-code N]
and start the app with -Dchecklist.server=127.0.0.1:PORT. Users, units, the app version and the
field names of a stored checklist come from data.json beside this file; the checklists it
receives are kept in memory. Requests are POSTs with form fields; every answer is a JSON object
with "Response" ("Success" or "Failed") and "Result" (an array of rows).
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PREFIX = '/api/checklistnew/'
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
checklists = []
lock = threading.Lock()


def unit_where(key, value):
    return next((u for u in DATA['units'] if value and u[key] == value), None)


def answer(rows):
    return {'Response': 'Success' if rows else 'Failed', 'Result': rows}


def login(form):
    user = next((u for u in DATA['users']
                 if u['Username'] == form.get('Username') and u['Password'] == form.get('Password')), None)
    return answer([{k: user[k] for k in ('Nama', 'Level', 'SubLevel')}] if user else [])


def data_unit(form):
    unit = unit_where('NoPolisi', form.get('NoPolisi')) or unit_where('NoUnit', form.get('NoUnit'))
    return answer([unit] if unit else [])


def insert_checklist(number, form):
    if not unit_where('NoUnit', form.get('NoUnit')):
        return answer([])
    with lock:
        row = dict(form, Id=str(len(checklists) + 1), Form=number)
        checklists.append(row)
    return answer([{'Id': row['Id']}])


def get_checklist(form):
    rows = [c for c in checklists if c.get('NoUnit') == form.get('NoUnit')]
    if not rows:
        return answer([])
    return answer([{k: rows[-1].get(k) for k in DATA['checklist_fields']}])


def get_dokumen(form):
    keys = ('Id', 'NoPolisi', 'NIK', 'Lokasi', 'SerahTerima', 'Pemeriksaan')
    return answer([{k: c.get(k) for k in keys} for c in checklists])


ROUTES = {
    'login': login,
    'getVersionUpdate': lambda form: answer([DATA['version']]),
    'dataUnitDev': data_unit,
    'getchecklist': get_checklist,
    'getDokumen': get_dokumen,
    'getDataDokumenUnit': lambda form: answer(DATA['units']),
}
for n in '1234':
    ROUTES[f'checklist_{n}_pro'] = lambda form, n=n: insert_checklist(n, form)


def pdf(lines):
    """A one-page PDF that lists the given lines of text."""
    def esc(s):
        return s.replace('\\', '\\\\').replace('(', '\\(').replace(')', '\\)')
    text = 'BT /F1 9 Tf 40 800 Td 11 TL ' + ' '.join(f'({esc(l)}) Tj T*' for l in lines) + ' ET'
    text = text.encode('latin-1', 'replace')
    objects = [b'<< /Type /Catalog /Pages 2 0 R >>',
               b'<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
               b'<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] '
               b'/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>',
               b'<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>',
               b'<< /Length %d >>\nstream\n' % len(text) + text + b'\nendstream']
    out, offsets = bytearray(b'%PDF-1.4\n'), []
    for i, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += b'%d 0 obj\n' % i + body + b'\nendobj\n'
    xref = len(out)
    out += b'xref\n0 %d\n0000000000 65535 f \n' % (len(objects) + 1)
    out += b''.join(b'%010d 00000 n \n' % o for o in offsets)
    out += b'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objects) + 1, xref)
    return bytes(out)


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, kind):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode('utf-8'), keep_blank_values=True).items()}
        route = ROUTES.get(self.path[len(PREFIX):].strip('/')) if self.path.startswith(PREFIX) else None
        if route is None:
            return self.send(404, b'{}', 'application/json')
        self.send(200, json.dumps(route(form)).encode('utf-8'), 'application/json')

    def do_GET(self):
        name, _, checklist_id = self.path[len(PREFIX):].strip('/').partition('/')
        row = next((c for c in checklists if c['Id'] == checklist_id), None)
        if not self.path.startswith(PREFIX) or name != 'printchecklist' or row is None:
            return self.send(404, b'Not Found', 'text/plain')
        lines = [f'Checklist {row["Form"]} - {row["Id"]}'] + [
            f'{k}: {v}' for k, v in row.items() if k not in ('Foto', 'SignaturePihakPertama', 'SignaturePihakKedua')]
        self.send(200, pdf(lines), 'application/pdf')

    def log_message(self, *args):
        pass


def main(argv):
    port = int(argv[1])
    if '--version-code' in argv:
        DATA['version']['VersionCode'] = int(argv[argv.index('--version-code') + 1])
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print(f'checklist API stub on 127.0.0.1:{port}', flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main(sys.argv)
