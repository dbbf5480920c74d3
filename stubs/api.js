// Stand-in for the app's JSON API server (Strapi style), serving stubs/data.json and stubs/files/.
// See stubs/README.md for how to start it. Node.js built-in modules only.
const http = require('http');
const fs = require('fs');
const path = require('path');
const { URL } = require('url');

const DATA = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const FILES = path.join(__dirname, 'files');
const argIdx = process.argv.indexOf('--port');
const PORT = Number(argIdx > 0 ? process.argv[argIdx + 1] : process.env.PORT) || 1337;
const TYPES = { '.png': 'image/png', '.jpg': 'image/jpeg', '.apk': 'application/vnd.android.package-archive',
    '.mp4': 'video/mp4', '.json': 'application/json', '.txt': 'text/plain' };
const NOT_FOUND = { data: null, error: { status: 404, name: 'NotFoundError', message: 'Not Found' } };

/** Deep copy of [value] with every relative "url"/"URL" string made absolute under base/files/. */
function absolute(value, base) {
    if (Array.isArray(value)) return value.map((v) => absolute(v, base));
    if (value === null || typeof value !== 'object') return value;
    const out = {};
    for (const [k, v] of Object.entries(value)) {
        out[k] = (k === 'url' || k === 'URL') && typeof v === 'string' && !/^[a-z]+:\/\//i.test(v)
            ? `${base}/files/${v}` : absolute(v, base);
    }
    return out;
}

/** Full Content object for a stored movie/show, with categories and languages expanded. */
function content(item, base) {
    const c = absolute(item, base);
    c.Categories = (item.Categories || []).map((id) => DATA.categories.find((x) => x.id === id)).filter(Boolean);
    c.Languages = (item.Languages || []).map((id) => DATA.languages.find((x) => x.id === id)).filter(Boolean);
    c.updatedAt = c.updatedAt || c.createdAt;
    c.publishedAt = c.publishedAt || c.createdAt;
    return c;
}

/** Positive integer from a query parameter, or [def]. */
function num(params, name, def) {
    const n = parseInt(params.get(name), 10);
    return n > 0 ? n : def;
}

/** One page of [list] plus Strapi pagination meta. */
function page(list, pageNo, pageSize) {
    const start = (pageNo - 1) * pageSize;
    return {
        data: list.slice(start, start + pageSize),
        meta: { pagination: { page: pageNo, pageSize, pageCount: Math.ceil(list.length / pageSize), total: list.length } },
    };
}

function send(res, status, body, type = 'application/json; charset=utf-8') {
    const buf = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
    res.writeHead(status, { 'Content-Type': type, 'Content-Length': buf.length });
    res.end(buf);
}

function serveFile(res, name) {
    const file = path.resolve(FILES, name);
    if (!file.startsWith(FILES + path.sep) || !fs.existsSync(file) || !fs.statSync(file).isFile()) {
        return send(res, 404, NOT_FOUND);
    }
    send(res, 200, fs.readFileSync(file), TYPES[path.extname(file).toLowerCase()] || 'application/octet-stream');
}

/** Answers a GET /api/... request; returns [status, body]. */
function api(parts, params, base) {
    const [kind, id, ...rest] = parts;
    if (kind === 'categories' && !id) {
        return [200, page(DATA.categories, num(params, 'pagination[page]', 1), num(params, 'pagination[pageSize]', 25))];
    }
    if ((kind === 'movies' || kind === 'shows') && rest.length === 0) {
        const items = DATA[kind];
        if (id !== undefined && id !== '') {
            const item = items.find((x) => String(x.id) === id);
            return item ? [200, { data: content(item, base) }] : [404, NOT_FOUND];
        }
        const cat = params.get('filters[Categories][Title][$contains]');
        const list = items.map((x) => content(x, base))
            .filter((c) => cat === null || c.Categories.some((k) => k.Title.includes(cat)));
        return [200, page(list, num(params, 'pagination[page]', 1), num(params, 'pagination[pageSize]', 25))];
    }
    if ((kind === 'featured-movie' || kind === 'featured-show') && !id) {
        const key = kind === 'featured-movie' ? 'movies' : 'shows';
        const rec = kind === 'featured-movie' ? DATA.featuredMovie : DATA.featuredShow;
        const list = rec[key].map((i) => DATA[key].find((x) => x.id === i)).filter(Boolean);
        return [200, { data: { id: rec.id, Title: rec.Title, [key]: list.map((x) => content(x, base)) } }];
    }
    if (kind === 'search' && rest.length === 0) {
        const q = (id || '').toLowerCase();
        const out = {};
        for (const key of ['movies', 'shows']) {
            const hits = DATA[key].filter((x) => x.Title.toLowerCase().includes(q))
                .map((x) => ({ id: x.id, Title: x.Title, Rating: x.Rating }));
            out[key] = page(hits, num(params, `pagination[${key}][page]`, 1), num(params, `pagination[${key}][pageSize]`, 10));
        }
        return [200, out];
    }
    if (kind === 'app-update' && !id) return [200, { data: absolute(DATA.appUpdate, base) }];
    return [404, NOT_FOUND];
}

const server = http.createServer((req, res) => {
    const url = new URL(req.url, 'http://localhost');
    const base = `http://${req.headers.host || `127.0.0.1:${PORT}`}`;
    let parts;
    try {
        parts = url.pathname.split('/').slice(1).map(decodeURIComponent);
    } catch (e) {
        return send(res, 400, { data: null, error: { status: 400, name: 'BadRequestError', message: 'Bad path' } });
    }
    if (req.method === 'POST' && parts[0] === 'mixpanel') {
        req.resume();
        return req.on('end', () => send(res, 200, '1', 'text/plain'));
    }
    if (req.method !== 'GET' && req.method !== 'HEAD') return send(res, 404, NOT_FOUND);
    if (parts[0] === 'files' && parts.length === 2) return serveFile(res, parts[1]);
    if (parts[0] !== 'api') return send(res, 404, NOT_FOUND);
    const [status, body] = api(parts.slice(1), new URLSearchParams(url.search), base);
    send(res, status, body);
});

server.listen(PORT, '127.0.0.1', () => console.log(`stub API listening on http://127.0.0.1:${PORT}/api/`));
