#!/usr/bin/env python3
# Writes src/main/res entries, in their plainest form, for the R.<type>.<name> that the sources use and
# nothing defines. `genres.py` covers all of src/main/java (before scripts/fixpoint.py);
# `genres.py built` covers what target/main-src builds and removes generated entries it no longer uses.
import os,re,glob,sys,zlib,struct,collections
B=os.path.dirname(os.path.dirname(os.path.abspath(__file__))); SRC=B+'/target/main-src' if len(sys.argv)>1 and sys.argv[1]=='built' else B+'/src/main/java'
refs=collections.defaultdict(set); strargs={}
gett=collections.defaultdict(set)
for dp,_,fs in os.walk(SRC):
    for f in fs:
        if re.search(r'\.\d\.(java|kt)$',f): continue
        s=open(os.path.join(dp,f),errors='replace').read()
        if not re.search(r'(import|package) (hu\.gov\.nav\.szamlazo|app\.core|nav\.gov\.hu\.icon2fa(\.auth)?)(\.R\b|;?\s*$)',s,re.M): continue
        for m in re.finditer(r'(?<![\w.])R\.(\w+)\.(\w+)',s): refs[m.group(1)].add(m.group(2))
        for m in re.finditer(r'getString\(\s*R\.string\.(\w+)\s*,',s):
            i=m.end(); d=1; n=1
            while i<len(s) and d>0:
                c=s[i]
                if c in '([{': d+=1
                elif c in ')]}': d-=1
                elif c==',' and d==1: n+=1
                i+=1
            strargs[m.group(1)]=max(strargs.get(m.group(1),0),n)
        for m in re.finditer(r'\.(get\w+)\(\s*R\.styleable\.(\w+)',s): gett[m.group(2)].add(m.group(1))
# what the libraries and the app res already define
lib=collections.defaultdict(set)
for d in glob.glob(B+'/target/aar-res/*/*')+glob.glob(B+'/src/main/res/*'):
    q=os.path.basename(d).split('-')[0]
    for f in os.listdir(d):
        p=os.path.join(d,f)
        if q=='values':
            s=open(p,errors='replace').read()
            if os.path.basename(p) in ('generated.xml',) and d.startswith(B+'/src'): continue
            for t,n in re.findall(r'<(string|color|dimen|style|declare-styleable|attr|string-array|array|bool|integer)\s+name="([^"]+)"',s):
                lib[{'declare-styleable':'styleable','string-array':'array'}.get(t,t)].add(n.replace('.','_'))
            for n,t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"',s)+[(b,a) for a,b in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"',s)]:
                lib[t].add(n)
        else: lib[q].add(f.split('.')[0])
def words(n): return n.replace('_',' ').strip().capitalize()
out=[]
def w(path,text):
    os.makedirs(os.path.dirname(path),exist_ok=True); open(path,'w').write(text); out.append(path)
R=B+'/src/main/res'
v=['<?xml version="1.0" encoding="utf-8"?>','<!-- Resources that the code uses, in their plainest working form. -->','<resources>']
for n in sorted(refs['string']-lib['string']):
    k=strargs.get(n,0); args=' '.join('%%%d$s'%(i+1) for i in range(k))
    v.append('  <string name="%s">%s</string>'%(n,(words(n)+(' '+args if args else '')).replace("'","\\'")))
COL={'colorPrimary':'#1565C0','colorBackground':'#FFFFFF','colorError':'#C62828','colorOnBackground':'#212121','colorOnError':'#FFFFFF',
 'colorSuccess':'#2E7D32','colorOnSuccess':'#FFFFFF','colorWarning':'#F9A825','colorOnWarning':'#212121','colorTextPrimary':'#212121',
 'colorIconPrimary':'#1565C0','colorRipple':'#331565C0','colorInvoicePadStatusOpen':'#C8E6C9','colorInvoicePadStatusOpenText':'#1B5E20',
 'colorInvoicePadStatusClosed':'#FFCDD2','colorInvoicePadStatusClosedText':'#B71C1C','colorInvoicePadStatusEmpty':'#E0E0E0','colorInvoicePadStatusEmptyText':'#424242'}
for n in sorted(refs['color']-lib['color']): v.append('  <color name="%s">%s</color>'%(n,COL.get(n,'#757575')))
DIM={'default_side_margin':'16dp','list_item_padding_horizontal':'16dp','list_item_padding_vertical':'12dp'}
for n in sorted(refs['dimen']-lib['dimen']): v.append('  <dimen name="%s">%s</dimen>'%(n,DIM.get(n,'8dp')))
STY={'Body':'TextAppearance.MaterialComponents.Body1','Title':'TextAppearance.MaterialComponents.Headline6','ThemeOverlay_App_MaterialAlertDialog':'ThemeOverlay.MaterialComponents.MaterialAlertDialog'}
for n in sorted(refs['style']-lib['style']): v.append('  <style name="%s" parent="%s"/>'%(n.replace('_','.'),STY.get(n,'TextAppearance.MaterialComponents.Body1')))
FMT={'getString':'string','getText':'string','getBoolean':'boolean','getInt':'integer','getInteger':'integer','getResourceId':'reference','getDrawable':'reference','getDimension':'dimension','getDimensionPixelSize':'dimension','getColor':'color','getFloat':'float'}
sty=collections.defaultdict(list)
for n in refs['styleable']:
    base=[s for s in refs['styleable'] if '_' not in s]
for n in sorted(refs['styleable']):
    if '_' not in n: sty.setdefault(n,[]); continue
    s,a=n.split('_',1); sty[s].append(a)
defined=set()
for s in sorted(set(sty)-lib['styleable']):
    v.append('  <declare-styleable name="%s">'%s)
    for a in sty[s]:
        if a.startswith('android_'): v.append('    <attr name="android:%s"/>'%a[8:]); continue
        if a in lib['attr'] or a in defined: v.append('    <attr name="%s"/>'%a); continue
        f=sorted(FMT.get(g,'string') for g in gett.get(s+'_'+a,['getString']))[0]
        v.append('    <attr name="%s" format="%s"/>'%(a,f)); defined.add(a)
    v.append('  </declare-styleable>')
for n in sorted(refs['array']-lib['array']): v.append('  <string-array name="%s"/>'%n)
v.append('</resources>')
w(R+'/values/generated.xml','\n'.join(v)+'\n')
def png(path,rgba,size=24):
    raw=b''.join(b'\x00'+bytes(rgba)*size for _ in range(size))
    def ch(t,d): c=struct.pack('>I',len(d))+t+d; return c+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+ch(b'IHDR',struct.pack('>IIBBBBB',size,size,8,6,0,0,0))+ch(b'IDAT',zlib.compress(raw))+ch(b'IEND',b'')
    os.makedirs(os.path.dirname(path),exist_ok=True); open(path,'wb').write(data); out.append(path)
def dcol(n):
    if re.search(r'error|alert|sad|delete|minus',n): return (198,40,40,255)
    if re.search(r'check',n): return (46,125,50,255)
    if re.search(r'hourglass|timer|warning',n): return (249,168,37,255)
    if n.startswith('unselected') or n in ('status_background','line_divider'): return (224,224,224,255)
    return (21,101,192,255)
for n in sorted(refs['drawable']-lib['drawable']): png(R+'/drawable/%s.png'%n,dcol(n))
for n in sorted(refs['layout']-lib['layout']):
    w(R+'/layout/%s.xml'%n,'<?xml version="1.0" encoding="utf-8"?>\n<!-- Plainest form: the views come with the screen that shows them. -->\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent" android:layout_height="match_parent"/>\n')
for n in sorted(refs['xml']-lib['xml']):
    w(R+'/xml/%s.xml'%n,'<?xml version="1.0" encoding="utf-8"?>\n<defaultsMap/>\n')
if SRC.endswith('main-src'):
    # remove what an earlier full run generated and the built code no longer uses
    import glob as g
    for f in g.glob(R+'/layout/*.xml')+g.glob(R+'/xml/*.xml')+g.glob(R+'/drawable/*.png'):
        n=os.path.basename(f).split('.')[0]; t=f.split('/')[-2]
        gen=f.endswith('.png') or 'Plainest form' in open(f).read() or 'defaultsMap' in open(f).read()
        if gen and n not in refs[t] and not any(('@%s/%s'%(t,n)) in open(x).read() for x in g.glob(R+'/*/*.xml') if x!=f):
            os.remove(f)
print(len(out),'files;', {k:len(refs[k]-lib[k]) for k in refs})
